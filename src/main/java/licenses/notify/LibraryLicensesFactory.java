package licenses.notify;

import f.c.e_2;

public final class LibraryLicensesFactory implements e_2<LibraryLicenses>
{
    /**
     * The factory holds no state, so one shared instance serves all callers; get() still returns a
     * new object.
     */
    private static final LibraryLicensesFactory instance = new LibraryLicensesFactory();

    @Override
    public LibraryLicenses get()
    {
        return new LibraryLicenses();
    }

    public static LibraryLicensesFactory getInstance()
    {
        return instance;
    }
}
