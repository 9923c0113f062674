/*
 * Dagger factory whose one shared, stateless instance builds a new LibraryLicenses on every get().
 */
package licenses.notify;

import dagger.internal.Factory;

public final class LibraryLicensesFactory implements Factory<LibraryLicenses>
{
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
