// Stand-in for nucleus5.view.OptionalView (nucleus5 is not served); obfuscated names as the app calls them.
package l.c;

public class a<View> {
    /** view, or null while no view is attached */
    public final View a;

    public a(View view) {
        this.a = view;
    }
}
