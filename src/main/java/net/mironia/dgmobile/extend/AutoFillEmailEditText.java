package net.mironia.dgmobile.extend;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import java.util.ArrayList;

/**
 * An email field that offers the typed name with the common mail domains as completions.
 */
public class AutoFillEmailEditText extends AutoCompleteTextView {

    private static final String[] DOMAINS = {"qq.com", "163.com", "126.com", "sina.com", "sohu.com", "gmail.com", "hotmail.com"};
    private ArrayAdapter<String> mAdapter;

    public AutoFillEmailEditText(Context context) {
        this(context, null);
    }

    public AutoFillEmailEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.autoCompleteTextViewStyle);
    }

    public AutoFillEmailEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Backed by an ArrayList so that clear and add work; an adapter over a fixed array throws
        // on them.
        mAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_dropdown_item_1line, new ArrayList<String>());
        setAdapter(mAdapter);
        // Completions appear from the first character typed.
        setThreshold(1);
    }

    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        // The candidates are rebuilt from the name before '@'; the adapter's filter then keeps those that start with the text
        String s = text.toString();
        int at = s.indexOf('@');
        String name = at < 0 ? s : s.substring(0, at);
        // Change notices are held back while the list is rebuilt; the filtering below publishes
        // the result.
        mAdapter.setNotifyOnChange(false);
        mAdapter.clear();
        if (name.length() > 0) {
            for (String domain : DOMAINS) {
                mAdapter.add(name + "@" + domain);
            }
        }
        super.performFiltering(text, keyCode);
    }
}
