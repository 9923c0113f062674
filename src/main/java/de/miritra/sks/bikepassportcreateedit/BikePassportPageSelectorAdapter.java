/*
 * Drives a four-page ViewPager: bike image, invoices, dealer, and a form built from the passport
 * field map. Setters store the page data and call notifyDataSetChanged. Because getItemPosition
 * answers POSITION_NONE, the pager then destroys and re-instantiates its pages, and each new
 * holder binds from the current adapter state. Each page holder sends button presses to a
 * PageListener. The form page turns every map entry into a FieldHolder through createFieldView,
 * and the holders mute their own change listeners while a value is set from code, so
 * markChanged(true) fires only for user edits.
 */
package de.miritra.sks.bikepassportcreateedit;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.BaseKeyListener;
import android.text.method.DigitsKeyListener;
import android.text.method.TextKeyListener;
import android.util.SparseArray;
import android.view.InflateException;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.util.DecimalDigitsInputFilter;

import de.miritra.sks.R;
import de.miritra.sks.dealer.Dealer;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The Adapter for the ViewPager used to step through the bike passport creation process
 */
public class BikePassportPageSelectorAdapter extends PagerAdapter {
    /**
     * Used for resources, colors and drawables, and to build the dynamic field views on the form
     * page.
     */
    private final Context context;
    /**
     * Receives every action from every page and every field holder; it is shared by all holders
     * this adapter creates.
     */
    private final PageListener listener;
    /**
     * Keyed by page position; an entry is added in instantiateItem and removed in destroyItem, so
     * it follows the pages the pager currently holds.
     */
    private SparseArray<BaseViewHolder> holders = new SparseArray<>();

    private String imagePath;
    private List<String> invoicePaths;
    private Dealer dealer;
    /**
     * When true the form page hides the field form and its heading, though the fields are still
     * built and reported to the listener.
     */
    private boolean mandatoryOnly;
    /**
     * Iteration order of this map decides the order of the form fields and which field counts as
     * the last one.
     */
    private Map<BikePassportField, String> fieldValues;

    BikePassportPageSelectorAdapter(Context context, PageListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The last field gets the Send action and a listener that ends the flow; all other fields get
     * Next, so the keyboard key moves on to the following field.
     */
    private void configureImeOptions(TextView view, boolean lastElement) {
        int imeOptions = lastElement ? EditorInfo.IME_ACTION_SEND : EditorInfo.IME_ACTION_NEXT;
        view.setImeOptions(imeOptions);

        if (lastElement) {
            view.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        }
    }

    /**
     * Picks the input type, allowed characters and length filters from the field type, so numeric
     * fields accept only digits (and a dot for decimals).
     */
    private void configureInputType(TextView view, BikePassportField field) {
        int inputType;
        BaseKeyListener keyListener;
        InputFilter[] inputFilters = null;
        switch (field.getFieldType()) {
            case INTEGER:
                inputType = InputType.TYPE_CLASS_NUMBER;
                keyListener = DigitsKeyListener.getInstance("0123456789");
                // The integer digit count is capped at maxLength and zero decimal digits are
                // passed.
                if (field.getMaxLength() != null) {
                    inputFilters = new InputFilter[]{new DecimalDigitsInputFilter(field.getMaxLength(), 0)};
                }
                break;
            case DECIMAL:
                inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
                keyListener = DigitsKeyListener.getInstance("0123456789.");

                // The integer part gets what is left of maxLength after the decimals and one
                // character for the dot: maxLength 7 with 2 decimals gives 7 - 2 - 1 = 4 integer
                // digits. With no maxLength the integer argument stays 0.
                if (field.getMaxDecimalDigits() != null) {
                    int maxDecimalDigits = field.getMaxDecimalDigits();
                    int maxIntegerDigits = 0;
                    if (field.getMaxLength() != null) {
                        maxIntegerDigits = field.getMaxLength() - maxDecimalDigits - 1;
                    }
                    inputFilters = new InputFilter[]{new DecimalDigitsInputFilter(maxIntegerDigits, maxDecimalDigits)};
                } else {
                    // Without a decimal limit, maxLength is passed as both the integer and the
                    // decimal limit, for example (5, 5) for maxLength 5.
                    if (field.getMaxLength() != null) {
                        int maxDigits = field.getMaxLength();
                        inputFilters = new InputFilter[]{new DecimalDigitsInputFilter(maxDigits, maxDigits)};
                    }
                }

                break;
            // Also reached by types createFieldView never sends here; text input capitalises each
            // word, and LengthFilter cuts input at maxLength characters.
            case STRING:
            default:
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS;
                keyListener = new TextKeyListener(TextKeyListener.Capitalize.WORDS, false);
                if (field.getMaxLength() != null) {
                    inputFilters = new InputFilter[]{new InputFilter.LengthFilter(field.getMaxLength())};
                }
        }

        // Single line, so the editor shows the IME action key set in configureImeOptions rather
        // than inserting a newline.
        view.setSingleLine(true);
        view.setMaxLines(1);
        view.setInputType(inputType);
        view.setKeyListener(keyListener);
        // Filters are only replaced when a limit was set, so unlimited fields keep the view's
        // existing filters.
        if (inputFilters != null) {
            view.setFilters(inputFilters);
        }
    }

    /**
     * Shared by text, date and checkbox fields: a larger top padding leaves room above the text,
     * and the hint color is the primary dark color.
     */
    private void applyFieldStyle(TextView view) {
        int padding = context.getResources().getDimensionPixelSize(R.dimen.medium);
        int topPadding = context.getResources().getDimensionPixelSize(R.dimen.large);

        view.setPadding(padding, topPadding, padding, padding);
        view.setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, R.color.bicycle_pass_info_title));
        view.setHintTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorPrimaryDark));
    }

    /**
     * Returning false leaves the key event unconsumed, so the default editor handling still runs
     * after onFinish.
     */
    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            listener.onFinish();
        }
        return false;
    }

    /**
     * Like the other setters, this calls notifyDataSetChanged, which rebuilds every instantiated
     * page from the new state because of getItemPosition.
     */
    void setImagePath(String imagePath) {
        this.imagePath = imagePath;
        notifyDataSetChanged();
    }

    void setDealer(Dealer dealer) {
        this.dealer = dealer;
        notifyDataSetChanged();
    }

    void setInvoicePaths(List<String> invoicePaths) {
        this.invoicePaths = invoicePaths;
        notifyDataSetChanged();
    }

    void setMandatoryOnly(boolean mandatoryOnly) {
        this.mandatoryOnly = mandatoryOnly;
        notifyDataSetChanged();
    }

    /**
     * object is the page View returned by instantiateItem, so it can be removed from the container
     * directly.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        holders.remove(position);
    }

    @Override
    public int getCount() {
        // One page per Rank constant, while instantiateItem knows only positions 0 to 3 and throws
        // for any higher position, so Rank must not grow past four constants.
        return Rank.values().length;
    }

    @Override
    public int getItemPosition(Object object) {
        // Marks every page as gone on each notifyDataSetChanged, so the pager recreates pages and
        // the holders bind again from the current fields.
        return POSITION_NONE;
    }

    /**
     * Maps position to layout and holder: 0 image, 1 invoices, 2 dealer, 3 field form. Each holder
     * is bound right after inflation with the matching adapter state.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        BaseViewHolder holder = null;

        View view;
        int type;
        switch (position) {
            case 0:
                view = inflater.inflate(R.layout.page_passport_create_image, container, false);
                ImageViewHolder imageViewHolder = new ImageViewHolder(view);
                imageViewHolder.bind(context, imagePath, listener);

                type = 0;
                holder = imageViewHolder;
                break;
            case 1:
                view = inflater.inflate(R.layout.page_passport_create_invoice, container, false);
                InvoiceViewHolder invoiceViewHolder = new InvoiceViewHolder(view);
                invoiceViewHolder.bind(context, invoicePaths, listener);
                type = 1;
                holder = invoiceViewHolder;
                break;
            case 2:
                view = inflater.inflate(R.layout.page_passport_create_dealer, container, false);
                DealerViewHolder dealerViewHolder = new DealerViewHolder(view);
                dealerViewHolder.bind(dealer, listener);
                type = 2;
                holder = dealerViewHolder;
                break;
            case 3:
                view = inflater.inflate(R.layout.page_passport_create_mandatory_items, container, false);
                ListItemViewHolder listItemViewHolder = new ListItemViewHolder(view);
                listItemViewHolder.bind(fieldValues, mandatoryOnly, listener);
                type = 3;
                holder = listItemViewHolder;
                break;
            default:
                throw new InflateException();
        }
        // The tag stores the page type, which here always equals the position.
        view.setTag(type);
        container.addView(view);

        holders.put(position, holder);
        // The view itself serves as the page key; isViewFromObject and destroyItem both rely on
        // it.
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Creates the field view depending on the type of the field
     * @param field used for creation
     * @param lastElement whether the field is the last one of the form
     * @return the view holder for the field, or null for an unsupported type
     */
    FieldHolder createFieldView(BikePassportField field, boolean lastElement) {
        // Required fields get a trailing asterisk in their hint, so the label "Color" becomes
        // "Color*".
        String textHint = field.getLabel();
        if (field.isRequired()) {
            textHint += "*";
        }
        switch (field.getFieldType()) {
            case INTEGER:
            case DECIMAL:
            case STRING:
                // Every dynamic view gets a generated id, so several fields on one form do not
                // share an id.
                TextInputLayout textLayout = new TextInputLayout(context);
                textLayout.setId(View.generateViewId());
                textLayout.setErrorEnabled(false);
                textLayout.setHintEnabled(true);
                textLayout.setHintTextAppearance(R.style.EditTextLabel);
                TextInputEditText textView = new TextInputEditText(context);
                textView.setId(View.generateViewId());
                applyFieldStyle(textView);
                configureInputType(textView, field);
                configureImeOptions(textView, lastElement);
                textView.setHint(textHint);
                textView.setBackground(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.bike_passport_input_background));
                // The edit text sits inside the TextInputLayout, which is where TextFieldHolder
                // later reaches it through getEditText.
                textLayout.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new TextFieldHolder(field, textLayout);
            // Date fields take no typed input and cannot gain focus, so no keyboard appears; the
            // value comes only from the date picker that DateFieldHolder opens on click.
            case DATE:
                TextInputLayout dateLayout = new TextInputLayout(context);
                dateLayout.setId(View.generateViewId());
                dateLayout.setErrorEnabled(false);
                dateLayout.setHintEnabled(true);
                dateLayout.setHintTextAppearance(R.style.EditTextLabel);
                TextInputEditText dateView = new TextInputEditText(context);
                dateView.setId(View.generateViewId());
                applyFieldStyle(dateView);
                dateView.setInputType(InputType.TYPE_NULL);
                dateView.setFocusable(false);
                dateView.setHint(textHint);
                dateView.setBackground(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.bike_passport_input_background));
                dateLayout.addView(dateView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new DateFieldHolder(field, dateLayout);
            // Checkboxes get no input type or IME configuration, and so never trigger onFinish
            // from the keyboard.
            case BOOLEAN:
                CheckBox checkBox = new CheckBox(context);
                checkBox.setId(View.generateViewId());
                applyFieldStyle(checkBox);
                checkBox.setHint(textHint);
                return new CheckBoxFieldHolder(field, checkBox);
        }
        // Types not listed above give null, and ListItemViewHolder.bind skips those entries.
        return null;
    }

    void setFieldValues(Map<BikePassportField, String> fields) {
        this.fieldValues = fields;
        notifyDataSetChanged();
    }


    /**
     * Pairs a field with its view. getValue gives null for an empty or unset input. setValue fills
     * the view from code without marking the passport changed. setError2 shows an error, or clears
     * it when given null.
     */
    abstract static class FieldHolder<T extends View> implements Serializable {
        final BikePassportField field;
        final T view;

        FieldHolder(BikePassportField field, T view) {
            this.field = field;
            this.view = view;
        }

        abstract String getValue();

        abstract void setValue(String value);

        abstract void setError2(CharSequence error);
    }

    public class TextFieldHolder extends FieldHolder<TextInputLayout> {
        /**
         * Any user edit marks the passport changed and clears an error shown from an earlier
         * check.
         */
        private final TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.markChanged(true);
                setError2(null);
            }
        };

        TextFieldHolder(BikePassportField field, TextInputLayout view) {
            super(field, view);
            view.getEditText().addTextChangedListener(textWatcher);
        }

        @Override
        String getValue() {
            String text = view.getEditText().getText().toString();
            // An empty text counts as no value, matching the null the other holders return.
            return text.isEmpty() ? null : text;
        }

        @Override
        void setValue(String value) {
            // The watcher is detached around setText so that filling the field from code neither
            // marks the passport changed nor clears its error.
            EditText editText = view.getEditText();
            editText.removeTextChangedListener(textWatcher);
            editText.setText(value);
            editText.addTextChangedListener(textWatcher);
        }

        @Override
        void setError2(CharSequence error) {
            // Passing null also turns error display off, so the layout drops the space it kept for
            // the error text.
            view.setError(error);
            if (error == null) {
                view.setErrorEnabled(false);
            }
        }
    }

    private class CheckBoxFieldHolder extends FieldHolder<CheckBox> {
        /**
         * Kept as a field so that setValue can detach this exact listener and attach it again
         * afterwards.
         */
        private final CompoundButton.OnCheckedChangeListener checkedListener = (buttonView, isChecked) -> onCheckedChanged(buttonView, isChecked);

        CheckBoxFieldHolder(BikePassportField field, CheckBox view) {
            super(field, view);
            view.setOnCheckedChangeListener(checkedListener);
        }

        private void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            listener.markChanged(true);
        }

        @Override
        String getValue() {
            // Unchecked yields null rather than "false", so an unticked box counts as having no
            // value.
            return view.isChecked() ? String.valueOf(true) : null;
        }

        @Override
        void setValue(String value) {
            view.setOnCheckedChangeListener(null);
            // Only a case-insensitive "true" ticks the box; null or any other string leaves it
            // unticked.
            view.setChecked(Boolean.valueOf(value));
            view.setOnCheckedChangeListener(checkedListener);
        }

        @Override
        void setError2(CharSequence error) {
            view.setError(error);
        }
    }

    private class DateFieldHolder extends FieldHolder<TextInputLayout> {
        /**
         * Values are stored and exchanged as yyyy-MM-dd in the US locale, while the field shows
         * the device's medium date format.
         */
        private final DateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        private final DateFormat displayFormat;

        /**
         * The single source of the value: getValue formats this date and ignores the displayed
         * text.
         */
        private Date selectedDate;

        DateFieldHolder(BikePassportField field, TextInputLayout view) {
            super(field, view);
            displayFormat = android.text.format.DateFormat.getMediumDateFormat(view.getEditText().getContext());
            view.getEditText().setOnClickListener(v -> showDatePicker(v));
        }

        private void showDatePicker(View view) {
            // The picker opens on the stored date, or on today when none is set.
            Calendar c = Calendar.getInstance();
            if (selectedDate != null) {
                c.setTime(selectedDate);
            }

            DatePickerDialog dialog = new DatePickerDialog(view.getContext(), (view1, year, month, dayOfMonth) -> onDateSet(view1, year, month, dayOfMonth), c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            dialog.show();
        }

        private void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // DatePicker months count from 0, so month 0 becomes "01". The value goes through
            // setValue to update both the stored date and the shown text.
            setValue(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
            listener.markChanged(true);
        }

        @Override
        String getValue() {
            if (selectedDate != null) {
                return isoFormat.format(selectedDate);
            } else {
                return null;
            }
        }

        @Override
        void setValue(String value) {
            try {
                // Text that is null or does not parse clears the date, and the displayed text is
                // then cleared as well.
                selectedDate = value != null ? isoFormat.parse(value) : null;
            } catch (ParseException e) {
                selectedDate = null;
            }
            view.getEditText().setText(selectedDate != null ? displayFormat.format(selectedDate) : null);
        }

        @Override
        void setError2(CharSequence error) {
            view.setError(error);
        }
    }

    /**
     * An inner class, unlike the other holders, because it calls the adapter's createFieldView and
     * uses its context.
     */
    class ListItemViewHolder extends BaseViewHolder {
        @BindView(R.id.text_add_bike_information)
        TextView textAddBikeInformation;
        @BindView(R.id.bike_passport_form)
        LinearLayout form;
        @BindView(R.id.action_continue)
        Button actionContinue;
        @BindView(R.id.action_skip)
        Button actionSkip;

        private List<FieldHolder> fieldHolders;

        ListItemViewHolder(View view) {
            super(view);
        }

        /**
         * The form page has no skip: the continue button is relabelled as finish and calls
         * onFinish.
         */
        void bind(Map<BikePassportField, String> fields, boolean mandatoryOnly, PageListener listener) {
            actionContinue.setVisibility(View.VISIBLE);
            actionContinue.setText(R.string.finish);
            actionContinue.setOnClickListener(v -> listener.onFinish());
            actionSkip.setVisibility(View.GONE);

            form.setVisibility(mandatoryOnly ? View.GONE : View.VISIBLE);
            textAddBikeInformation.setVisibility(!mandatoryOnly ? View.VISIBLE : View.GONE);

            // A null or empty map builds no fields, calls no listener, and leaves fieldHolders
            // null.
            if (fields != null && !fields.isEmpty()) {
                int pos = 0;
                fieldHolders = new ArrayList<>();
                Iterator<Map.Entry<BikePassportField, String>> it = fields.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<BikePassportField, String> field = it.next();
                    // !it.hasNext() marks the map's final entry, so that field gets the Send
                    // action.
                    FieldHolder holder = createFieldView(field.getKey(), !it.hasNext());

                    if (holder == null) {
                        continue;
                    }

                    // The stored value is set before the view is attached, while the holder's
                    // change listener is muted.
                    holder.setValue(field.getValue());
                    LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Every field except the final entry gets a large bottom margin.
                    if (it.hasNext()) {
                        lps.setMargins(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.large));
                    }

                    // pos counts only fields actually added, so they land at indexes 0, 1, 2 ahead
                    // of any children already in the form.
                    form.addView(holder.view, pos, lps);
                    fieldHolders.add(holder);
                    pos++;
                }

                // Gives the listener the holders so it can read their values and report errors on
                // them.
                listener.onInvoicesChanged(fieldHolders);
            }
        }
    }

    /**
     * Shows up to three invoice images, each with a delete action and a replace button.
     */
    static class InvoiceViewHolder extends BaseViewHolder {
        @BindView(R.id.action_add_invoice)
        ImageButton actionAddInvoice;
        @BindView(R.id.bike_passport_scroll)
        ScrollView scrollView;
        @BindView(R.id.text_add_invoice)
        TextView textAddInvoice;
        @BindView(R.id.hint_create_invoice)
        TextView hintCreateInvoice;
        @BindView(R.id.text_add_other_invoice)
        TextView textAddOtherInvoice;
        @BindView(R.id.invoice_image_description)
        TextView textInvoiceDescription;
        @BindView(R.id.action_continue)
        Button actionContinue;
        @BindView(R.id.action_skip)
        Button actionSkip;
        @BindViews({R.id.bike_passport_invoice1, R.id.bike_passport_invoice2, R.id.bike_passport_invoice3})
        List<BikePassportImageLayout> invoice;
        @BindViews({R.id.action_add_other_image_invoice1, R.id.action_add_other_image_invoice2, R.id.action_add_other_image_invoice3})
        List<Button> addOtherImages;

        InvoiceViewHolder(View view) {
            super(view);
        }

        void bind(final Context context, List<String> invoicePaths, final PageListener listener) {
            // With no invoices only the add button and its hints show; with one or more the scroll
            // list, the add-other text and continue show instead.
            scrollView.setVisibility(invoicePaths != null && invoicePaths.size() > 0 ? View.VISIBLE : View.GONE);

            //Add Invoice image button
            actionAddInvoice.setVisibility(invoicePaths != null && invoicePaths.size() != 0 ? View.GONE :
                    View.VISIBLE);
            actionAddInvoice.setOnClickListener(v -> listener.addInvoice());

            textAddInvoice.setVisibility(invoicePaths != null && invoicePaths.size() != 0 ? View.GONE :
                    View.VISIBLE);
            hintCreateInvoice.setVisibility(invoicePaths != null && invoicePaths.size() != 0 ? View.GONE :
                    View.VISIBLE);

            //Add Other Invoice image button
            textAddOtherInvoice.setOnClickListener(v -> listener.addInvoice());

            //Continue button
            actionContinue.setVisibility(invoicePaths != null && invoicePaths.size() != 0 ? View.VISIBLE : View.GONE);
            actionContinue.setOnClickListener(v -> listener.onContinue());
            // Skip and continue both move to the next page; skip is hidden once an invoice exists.
            actionSkip.setOnClickListener(v -> listener.onContinue());

            if (invoicePaths != null && invoicePaths.size() > 0) {
                // The add-other prompt and description hide once three invoices are present; two
                // paths still show them.
                textAddOtherInvoice.setVisibility(invoicePaths.size() == 3 ? View.GONE : View.VISIBLE);
                textInvoiceDescription.setVisibility(invoicePaths.size() == 3 ? View.GONE : View.VISIBLE);
                actionSkip.setVisibility(View.GONE);
                // Path i goes into slot i, so the list must hold at most three entries or
                // invoice.get(i) throws; null entries leave their slot as the layout defines it.
                for (int i = 0; i < invoicePaths.size(); i++) {
                    if (invoicePaths.get(i) != null) {
                        BikePassportImageLayout layout = invoice.get(i);
                        layout.setVisibility(View.VISIBLE);
                        layout.showImage(invoicePaths.get(i), null);

                        // A final copy of the index, for the click handlers below.
                        final int invoicePos = i;
                        // Deleting asks for confirmation first, and only an accept removes the
                        // invoice and marks the passport changed.
                        layout.delete.setOnClickListener(v -> {
                            final View viewDialog = LayoutInflater.from(context).inflate(R.layout.dialog_user_confirmation, null);
                            ((TextView) viewDialog.findViewById(R.id.textViewQuestion)).setText(R.string.delete_bikepass_photo);

                            new androidx.appcompat.app.AlertDialog.Builder(context)
                                    .setView(viewDialog)
                                    .setPositiveButton(R.string.accept, (dialog, which) -> {
                                        listener.deleteInvoice(invoicePos);
                                        listener.markChanged(true);
                                    })
                                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                                    .create().show();
                        });

                        addOtherImages.get(i).setVisibility(View.VISIBLE);
                        // Replacing deletes the invoice at this position and then opens the
                        // invoice flow for that same position.
                        addOtherImages.get(i).setOnClickListener(v -> {
                            listener.deleteInvoice(invoicePos);
                            listener.openInvoice(invoicePos);
                        });
                    }
                }
            }
        }
    }

    /**
     * Switches between a search state (name and postal code inputs, skip) and a selected state
     * (dealer details, change, continue).
     */
    static class DealerViewHolder extends BaseViewHolder {
        @BindView(R.id.layout_dealer_name)
        TextInputLayout layoutDealerName;
        @BindView(R.id.register_dealer_name)
        TextView registerDealerName;
        @BindView(R.id.layout_dealer_postal_code)
        TextInputLayout layoutDealerPostalCode;
        @BindView(R.id.register_dealer_postal_code)
        TextView registerDealerPostalCode;

        @BindView(R.id.page_divider_top)
        View lineDividerTop;
        @BindView(R.id.dealer_name)
        TextView textDealerName;
        @BindView(R.id.page_divider_center)
        View lineDividerCenter;
        @BindView(R.id.text_add_dealer)
        TextView textAddDealer;
        @BindView(R.id.dealer_info)
        TextView textDealerInformation;
        @BindView(R.id.action_change_dealer)
        Button actionChangeDealer;
        @BindView(R.id.action_continue)
        Button actionContinue;
        @BindView(R.id.action_skip)
        Button actionSkip;

        DealerViewHolder(View view) {
            super(view);
        }

        void bind(Dealer dealer, PageListener listener) {
            registerDealerName.setOnClickListener(v -> listener.onDealerNameClicked());
            registerDealerPostalCode.setOnClickListener(v -> listener.onPostalCodeClicked());
            // Skip restores the display for the dealer passed to bind, so a search begun with
            // change dealer is abandoned, and then moves on.
            actionSkip.setOnClickListener(v -> onSkipClicked(dealer, listener, v));
            actionContinue.setOnClickListener(v -> listener.onContinue());
            // Change dealer only switches to the search state; the selected dealer is kept in the
            // adapter.
            actionChangeDealer.setOnClickListener(v -> showDealerSearch(v));

            updateDealerDisplay(dealer);
        }

        private void onSkipClicked(Dealer selectedDealer, PageListener listener, View view) {
            updateDealerDisplay(selectedDealer);
            listener.onContinue();
        }

        /**
         * Same visibilities as updateDealerDisplay gives for a null dealer.
         */
        private void showDealerSearch(View view) {
            layoutDealerName.setVisibility(View.VISIBLE);
            registerDealerName.setVisibility(View.VISIBLE);
            layoutDealerPostalCode.setVisibility(View.VISIBLE);
            registerDealerPostalCode.setVisibility(View.VISIBLE);

            actionChangeDealer.setVisibility(View.GONE);
            actionContinue.setVisibility(View.GONE);
            actionSkip.setVisibility(View.VISIBLE);

            lineDividerTop.setVisibility(View.GONE);
            lineDividerCenter.setVisibility(View.GONE);
            textDealerName.setVisibility(View.GONE);
            textAddDealer.setVisibility(View.VISIBLE);
            textDealerInformation.setVisibility(View.GONE);
        }


        private boolean hasText(String value) {
            return value != null && !value.isEmpty();
        }

        /**
         * A null dealer shows the search state; otherwise the dealer's name and address text are
         * shown.
         */
        private void updateDealerDisplay(Dealer dealer) {
            if (dealer == null) {
                layoutDealerName.setVisibility(View.VISIBLE);
                registerDealerName.setVisibility(View.VISIBLE);
                layoutDealerPostalCode.setVisibility(View.VISIBLE);
                registerDealerPostalCode.setVisibility(View.VISIBLE);

                actionChangeDealer.setVisibility(View.GONE);
                actionContinue.setVisibility(View.GONE);
                actionSkip.setVisibility(View.VISIBLE);

                lineDividerTop.setVisibility(View.GONE);
                lineDividerCenter.setVisibility(View.GONE);
                textDealerName.setVisibility(View.GONE);
                textAddDealer.setVisibility(View.VISIBLE);
                textDealerInformation.setVisibility(View.GONE);
            } else {
                layoutDealerName.setVisibility(View.GONE);
                registerDealerName.setVisibility(View.GONE);
                layoutDealerPostalCode.setVisibility(View.GONE);
                registerDealerPostalCode.setVisibility(View.GONE);

                actionChangeDealer.setVisibility(View.VISIBLE);
                actionContinue.setVisibility(View.VISIBLE);
                actionSkip.setVisibility(View.GONE);

                lineDividerTop.setVisibility(View.VISIBLE);
                lineDividerCenter.setVisibility(View.VISIBLE);
                textDealerName.setVisibility(View.VISIBLE);
                textAddDealer.setVisibility(View.GONE);
                textDealerInformation.setVisibility(View.VISIBLE);

                textDealerName.setText(dealer.getName());

                // Street, then "postal code city" only when both parts are present, then opening
                // hours. With all four set, the join gives street, postal line, two empty lines,
                // then hours, because of the empty element plus the leading newline.
                List<String> address = new ArrayList<>();
                if (hasText(dealer.getStreet())) {
                    address.add(dealer.getStreet());
                }

                if (hasText(dealer.getPostalCode()) && hasText(dealer.getCity())) {
                    address.add(dealer.getPostalCode() + " " + dealer.getCity());
                }

                if (hasText(dealer.getHours())) {
                    if (address.size() > 0) {
                        address.add("");
                    }
                    address.add("\n" + dealer.getHours());
                }

                textDealerInformation.setText(TextUtils.join("\n", address));
            }
        }
    }

    /**
     * A null imagePath shows add and skip; a path shows the image, the add-other button and
     * continue.
     */
    static class ImageViewHolder extends BaseViewHolder {
        @BindView(R.id.action_add_image)
        ImageButton actionAddImage;
        @BindView(R.id.text_add_bike_image)
        TextView textAddBikeImage;
        @BindView(R.id.bike_passport_picture)
        BikePassportImageLayout bikeImage;
        @BindView(R.id.action_add_other_image)
        Button actionAddOtherImage;
        @BindView(R.id.action_continue)
        Button actionContinue;
        @BindView(R.id.action_skip)
        Button actionSkip;

        ImageViewHolder(View view) {
            super(view);
        }

        void bind(Context context, String imagePath, PageListener listener) {
            actionAddImage.setVisibility(imagePath == null ? View.VISIBLE : View.GONE);
            actionAddImage.setOnClickListener(v -> listener.addImage());
            textAddBikeImage.setVisibility(imagePath == null ? View.VISIBLE : View.GONE);
            bikeImage.setVisibility(imagePath == null ? View.GONE : View.VISIBLE);
            // Opens the path captured at bind time; the next notifyDataSetChanged rebuilds the
            // page with a fresh path.
            bikeImage.setOnClickListener(v -> listener.openImage(imagePath));
            actionAddOtherImage.setVisibility(imagePath == null ? View.GONE : View.VISIBLE);
            actionAddOtherImage.setOnClickListener(v -> listener.addImage());
            actionContinue.setVisibility(imagePath == null ? View.GONE : View.VISIBLE);
            actionContinue.setOnClickListener(v -> listener.onContinue());
            actionSkip.setVisibility(imagePath == null ? View.VISIBLE : View.GONE);
            actionSkip.setOnClickListener(v -> listener.onContinue());
            // Deletion needs confirmation; accept removes the image and marks the passport
            // changed.
            bikeImage.delete.setOnClickListener(v -> {
                final View viewDialog = LayoutInflater.from(context).inflate(R.layout.dialog_user_confirmation, null);
                ((TextView) viewDialog.findViewById(R.id.textViewQuestion)).setText(R.string.delete_bikepass_photo);

                new androidx.appcompat.app.AlertDialog.Builder(context)
                        .setView(viewDialog)
                        .setPositiveButton(R.string.accept, (dialog, which) -> {
                            listener.deleteImage();
                            listener.markChanged(true);
                        })
                        .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                        .create().show();
            });

            if (imagePath != null) {
                bikeImage.showImage(imagePath, null);
            }
        }
    }

    private static class BaseViewHolder {
        final View itemView;

        BaseViewHolder(View itemView) {
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callbacks through which the pages report user actions: adding, opening, replacing and
     * deleting images, dealer search taps, page moves, and form completion.
     */
    public interface PageListener {
        void deleteInvoice(int position);

        void deleteImage();

        void markChanged(boolean changed);

        void addInvoice();

        void onPostalCodeClicked();

        void openInvoice(int position);

        void onInvoicesChanged(List<FieldHolder> fieldHolders);

        void onFinish();

        void openImage(String imagePath);

        void addImage();

        void onContinue();

        void onDealerNameClicked();
    }
}
