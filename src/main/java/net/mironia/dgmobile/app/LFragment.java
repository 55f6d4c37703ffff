package net.mironia.dgmobile.app;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import net.mironia.dgmobile.util.ACache;

/**
 * Lazy-loading fragment: inflates and binds its layout, calls onInitView(), and calls
 * lazyFetchData() once per created view, when the fragment is first visible to the user (a
 * ViewPager page when it becomes the current one, any other fragment when it is shown).
 */
public abstract class LFragment extends Fragment {

    protected Context mContext;
    protected ACache mCache;
    /**
     * Page of the list requests, starting at 1.
     */
    protected int page = 1;
    private boolean isViewInitiated;
    private boolean isDataFetched;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutResource(), container, false);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        mCache = ACache.get(mContext);
        // Called before the view is returned, with the views bound and mContext and mCache already
        // set.
        onInitView();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view exists from here on, so a page already marked visible loads now.
        isViewInitiated = true;
        prepareFetchData();
    }

    /**
     * A FragmentPagerAdapter sets this to true on the current page, before or after its view exists.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        prepareFetchData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new view (a ViewPager page created again) loads its data again.
        isViewInitiated = false;
        isDataFetched = false;
    }

    private void prepareFetchData() {
        // Both orders end here: the hint before the view or the view before the hint;
        // isDataFetched keeps it to one load per view.
        if (isViewInitiated && getUserVisibleHint() && !isDataFetched) {
            isDataFetched = true;
            lazyFetchData();
        }
    }

    protected abstract int getLayoutResource();

    protected abstract void onInitView();

    protected abstract void lazyFetchData();
}
