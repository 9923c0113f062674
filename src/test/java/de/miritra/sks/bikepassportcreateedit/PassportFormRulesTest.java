/*
 * Builds single form fields through the adapter's createFieldView from a BikePassportField with a
 * given type, required flag, maxLength and decimal count. It checks each field's hint, the text
 * each type keeps when typed key by key, and how date and boolean fields convert values. The
 * adapter gets a themed context and a listener proxy that does nothing, since only field building
 * is used.
 */
package de.miritra.sks.bikepassportcreateedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.ContextThemeWrapper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;

import de.miritra.sks.R;

/** The form rules of the passport fields built per type (BikePassportPageSelectorAdapter.createFieldView). */
@RunWith(RobolectricTestRunner.class)
public class PassportFormRulesTest {
    /**
     * The proxy answers every PageListener call with null, so page callbacks have no effect in
     * these tests.
     */
    private final BikePassportPageSelectorAdapter adapter = new BikePassportPageSelectorAdapter(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme),
            (BikePassportPageSelectorAdapter.PageListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[]{BikePassportPageSelectorAdapter.PageListener.class}, (proxy, method, args) -> null));

    /**
     * Only type, required, maxLength and decimals vary; the id, label "Label" and name stay fixed.
     */
    private BikePassportPageSelectorAdapter.FieldHolder<?> field(String type, boolean required, Integer maxLength, Integer decimals) {
        return adapter.createFieldView(new BikePassportField(1, "Label", "name", type, required, maxLength, decimals), false);
    }

    /** Types the keys one by one into the field, as a keyboard does, and returns the text kept. */
    private static String type(BikePassportPageSelectorAdapter.FieldHolder<?> field, String keys) {
        EditText text = ((TextInputLayout) field.view).getEditText();
        // Appending one character at a time runs the field's input filters on each key, so a
        // rejected key is dropped while later keys are still tried. For example, "20245.1" in an
        // integer field with maxLength 4 keeps "2024" and drops "5", "." and "1".
        for (char key : keys.toCharArray()) text.getText().append(key);
        return text.getText().toString();
    }

    @Test
    public void requiredFieldsAreMarkedAndInputIsLimitedByType() {
        // A required field gets "*" appended to its hint, both for a text input and for a
        // checkbox.
        assertEquals("Label*", ((TextInputLayout) field("string", true, null, null).view).getHint().toString());
        assertEquals("Label", ((TextInputLayout) field("string", false, null, null).view).getHint().toString());
        assertEquals("Label*", ((CheckBox) field("boolean", true, null, null).view).getHint().toString());

        // With maxLength 3, the fourth key is dropped.
        assertEquals("abc", type(field("string", false, 3, null), "abcd"));
        assertEquals("2024", type(field("integer", false, 4, null), "20245.1"));
        // DECIMAL: maxLength 5 with 1 decimal digit leaves 3 integer digits and the point.
        assertEquals("123.4", type(field("decimal", false, 5, 1), "1234.45"));
        // For "12.55", the second "5" would be a second decimal digit, so it is dropped.
        assertEquals("12.5", type(field("decimal", false, 5, 1), "12.55"));
        // Without maxDecimalDigits both parts may use the whole maxLength.
        assertEquals("123.123", type(field("decimal", false, 3, null), "1234.1234"));
    }

    @Test
    public void dateIsKeptAsIsoDateAndBooleanAsTrueOrNull() {
        BikePassportPageSelectorAdapter.FieldHolder<?> date = field("date", false, null, null);
        // Only an ISO date string (year-month-day) survives the round trip; a day.month.year
        // string reads back as null.
        date.setValue("2024-05-01");
        assertEquals("2024-05-01", date.getValue());
        date.setValue("01.05.2024");
        assertNull(date.getValue());

        // A boolean field reads null while unchecked and "true" while checked; setValue("true")
        // checks it.
        BikePassportPageSelectorAdapter.FieldHolder<?> ebike = field("boolean", false, null, null);
        assertNull(ebike.getValue());
        ebike.view.performClick();
        assertEquals("true", ebike.getValue());
        ebike.view.performClick();
        assertNull(ebike.getValue());
        ebike.setValue("true");
        assertEquals("true", ebike.getValue());
    }
}
