/*
 * Full-screen pager of images. start packs the URL list and the starting page into the intent.
 * onCreate reads them back, binds the views, sets the adapter and jumps to the start page. A page
 * listener keeps the toolbar title as position out of total, and both entry and back exit run
 * without transition animation.
 */
package ru.velsalin.gpsmonitorNew.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.view.adapters.ImagesPagerAdapter;
import ru.velsalin.gpsmonitorNew.view.custom.MyToolbar;

public class ImagesActivity extends AppCompatActivity {

    private static final String EXTRA_IMAGE_URLS = "image_urls";
    private static final String EXTRA_START_PAGE = "start_page";

    /* data */
    private List<String> imageUrls;
    private int startPage;
    private ImagesPagerAdapter adapter;

    /* views */
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.toolbar)
    MyToolbar toolbar;

    /* ******************************************************************************************
     *   NAVIGATION
     *******************************************************************************************/

    public static void start(Context callingContext, List<String> imageUrls, int startPage) {

        Intent intent = new Intent(callingContext, ImagesActivity.class);
        // Copied into an ArrayList because this intent extra accepts only that type.
        intent.putStringArrayListExtra(EXTRA_IMAGE_URLS, new ArrayList<>(imageUrls));
        intent.putExtra(EXTRA_START_PAGE, startPage);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        callingContext.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Получение данных из Intent
        imageUrls = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);
        // Without the extra the pager opens on the first page.
        startPage = getIntent().getIntExtra(EXTRA_START_PAGE, 0);

        // Структурное
        setupView();

        // Runs after setupView because ButterKnife binds the toolbar field there.
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void setupView() {
        setContentView(R.layout.activity_images);
        ButterKnife.bind(this);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The title updates during scrolling, not only when a page settles.
                updateTitle(position, imageUrls.size());
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        adapter = new ImagesPagerAdapter(imageUrls, true);
        pager.setAdapter(adapter);
        // Must follow setAdapter, since the pager has no pages before that.
        pager.setCurrentItem(startPage);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                setResult(RESULT_CANCELED);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public void onBackPressed() {
        finish();
        // Zero animations make the exit match the entry, which was started with
        // FLAG_ACTIVITY_NO_ANIMATION.
        overridePendingTransition(0,0);
    }

    private void updateTitle(int position, int total) {
        if (getSupportActionBar() != null) {
            // position is zero-based, so the first of 5 images is shown with 1 and 5 through the
            // n_of_m string.
            getSupportActionBar().setTitle(String.valueOf(getString(R.string.n_of_m, position + 1, total)));
        }
    }
}
