/*
 * Read-only pair of a library's display title and its license text.
 */
package licenses.model;

public interface LibraryInfo
{
    String getLicense();
    String getTitle();
}
