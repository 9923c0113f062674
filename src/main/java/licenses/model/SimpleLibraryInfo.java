/*
 * Immutable LibraryInfo holding a title and license string fixed at construction; the constructor
 * takes the title first.
 */
package licenses.model;

public class SimpleLibraryInfo implements LibraryInfo
{
    private final String title;
    private final String license;

    public SimpleLibraryInfo(String title, String license)
    {
        this.title = title;
        this.license = license;
    }

    @Override
    public String getLicense()
    {
        return license;
    }

    @Override
    public String getTitle()
    {
        return title;
    }
}
