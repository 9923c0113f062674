package licenses.model;

/**
 * A library shown with its copyright line as the license text.
 */
public class CopyrightLibraryInfo extends SimpleLibraryInfo
{
    public CopyrightLibraryInfo(String title, String copyright)
    {
        super(title, copyright);
    }
}
