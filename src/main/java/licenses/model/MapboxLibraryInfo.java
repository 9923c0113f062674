package licenses.model;

/**
 * The Mapbox SDK entry, shown with its copyright line as the license text.
 */
public class MapboxLibraryInfo extends SimpleLibraryInfo
{
    public MapboxLibraryInfo(String title, String copyright)
    {
        super(title, copyright);
    }
}
