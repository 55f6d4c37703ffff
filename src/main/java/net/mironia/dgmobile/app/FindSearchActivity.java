/*
 * Search screen that lists saved search history under an input box. Every text change reloads the
 * history from SPUtils, drops empty entries and sets a new SearchAdapter. Submitting with the
 * button, or tapping a history row, puts the term first in the history and saves it. It also
 * stores the term in the static Configs.findstr and finishes, so the result goes back through that
 * field and not through an intent. The keyboard opens 500 ms after setup.
 */
package net.mironia.dgmobile.app;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import net.mironia.dgmobile.Adapter.SearchAdapter;
import net.mironia.dgmobile.R;
import net.mironia.dgmobile.extend.ClearEditText;
import net.mironia.dgmobile.util.BaseUtil;
import net.mironia.dgmobile.util.Configs;
import net.mironia.dgmobile.util.KeyBoardUtils;
import net.mironia.dgmobile.util.SPUtils;

public class FindSearchActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.et_search)
    ClearEditText etSearch;
    @Bind(R.id.lv_service)
    ListView lv_service;
    @Bind(R.id.tv_clear)
    TextView tv_clear;


    private SearchAdapter adapter;

    /**
     * Raw list shared by load, save and the adapter; loadArray receives the current list and its
     * return value replaces it each time.
     */
    private List newListArrays = new LinkedList();

    @Override
    protected int getLayoutResource() {
        return R.layout.search;
    }

    @Override
    protected void onInitView() {
        initList();

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The typed text is not passed on: each keystroke reloads the whole stored history
                // and sets a fresh adapter.
                initList();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        lv_service.setOnItemClickListener(this);

        new Handler().postDelayed(new Runnable() {
            public void run() {
                KeyBoardUtils.openKeybord(etSearch, mContext);
            }
        }, 500);

    }


    private void initList() {
        initAutoComplete();
        adapter = new SearchAdapter(mContext, newListArrays);
        lv_service.setAdapter(adapter);

    }

    private void initAutoComplete() {
        newListArrays = SPUtils.loadArray(newListArrays, mContext);
        // Removes every empty-string entry so blanks are neither listed nor counted when deciding
        // whether the clear link shows.
        newListArrays.removeAll(Collections.singleton(""));
        if (newListArrays.size() > 0) {
            tv_clear.setVisibility(View.VISIBLE);
        } else {
            tv_clear.setVisibility(View.GONE);
        }
    }

    /**
     * Adds the term at the top, removes duplicates (the newest is kept) and saves.
     */
    private void saveHistory(String s) {
        // The list is reloaded before inserting, so the new term goes on top of the stored history
        // rather than a stale copy.
        newListArrays = SPUtils.loadArray(newListArrays, mContext);
        newListArrays.add(0, s);
        newListArrays = BaseUtil.removeDuplicate(newListArrays);
        SPUtils.saveArray(newListArrays, mContext);
    }

    @OnClick({R.id.app_return, R.id.btn_search, R.id.tv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                // Trims, then removes all spaces, including inner ones: " a b " becomes "ab". A
                // query that ends up empty shows a toast and the screen stays open.
                String query = etSearch.getText().toString().trim().replaceAll(" ", "");
                if (TextUtils.isEmpty(query)) {
                    BaseUtil.toastShort("请输入搜索文字");
                    return;
                }
                KeyBoardUtils.hideSoftInput(etSearch);
                saveHistory(query);
                Configs.findstr = query;
                finish();
                break;
            case R.id.app_return:
                KeyBoardUtils.hideSoftInput(etSearch);
                finish();
                break;
            case R.id.tv_clear:
                // Clearing goes to the adapter only; newListArrays and the clear link's visibility
                // are not changed here.
                adapter.clera();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        KeyBoardUtils.hideSoftInput(etSearch);
        // The position indexes newListArrays, which matches the rows because the adapter was built
        // from that list. The "" + turns the raw element into a String.
        etSearch.setText("" + newListArrays.get(position));
        Configs.findstr = etSearch.getText().toString();
        // Re-saving a tapped entry moves it to the top of the history.
        saveHistory(etSearch.getText().toString());
        finish();
    }

}
