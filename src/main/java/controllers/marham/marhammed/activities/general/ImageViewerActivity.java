/*
 * Full-screen image pager. The presenter reads the image URLs, a type and a start position from
 * the intent, and the pager adapter is built from those values. readIntent must run before
 * initViewPager, since the adapter and the start page both read the presenter.
 */
package controllers.marham.marhammed.activities.general;

import android.os.Bundle;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.presenters.ImageViewerPresenter;
import controllers.marham.marhammed.viewpager.ImageViewerPagerAdapter;
import controllers.marham.marhammed.viewholders2.ViewPagerHolder;
import controllers.marham.marhammed.contracts.StatusView;

public class ImageViewerActivity extends BaseActivity implements StatusView {
    private ImageViewerPresenter presenter;
    private ViewPagerHolder viewBinding;

    private void initViewPager() {
        viewBinding.getViewPager().setAdapter(
                new ImageViewerPagerAdapter(this,
                        presenter.getImageUrls(), presenter.getIntentType()));
        // The current item is set after the adapter, so the start position refers to pages that
        // already exist.
        viewBinding.getViewPager().setCurrentItem(presenter.getPosition());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);
        presenter = new ImageViewerPresenter(this, this);
        viewBinding = new ViewPagerHolder(this);
        presenter.readIntent();
        initViewPager();
    }
}
