/*
 * Shows a full-screen swipeable gallery of images that start() passes in as a list of URL or
 * file-path strings plus a starting index. afterInject builds one ImageView for every entry up
 * front. Entries beginning with http are loaded through HttpUtil, and the rest are decoded from
 * local files. It then hands these prebuilt views to the inner adapter, which only attaches and
 * detaches them. The title reads "current/total" and is refreshed on each page selection. Both the
 * title-bar close button and the system back key leave through finishActivity with a fade
 * transition.
 */
package com.quavinor.android.modules.Image;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;

import com.quavinor.android.R;
import com.quavinor.android.modules.common.TitleBarActivity;
import com.quavinor.android.modules.common.fragments.TitleBar;
import com.quavinor.android.utils.HttpUtil;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.android.utils.WindowUtil;
import com.quavinor.myframework.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ImageActivity extends TitleBarActivity implements ViewPager.OnPageChangeListener,TitleBar.OnBackClickListener{

    @Bind(R.id.viewpager) ViewPager viewPager;

    private List<View> viewLists;
    private int size;
    private List<String> images;
    private int position;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_image_group;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        images = getIntent().getStringArrayListExtra("images");
        position = getIntent().getIntExtra("position",0);
        viewLists = new ArrayList<>();
        size = images.size();
        // Concatenation runs left to right, so the int addition happens first; position 0 with 3
        // images gives "1/3".
        setTitle(position + 1+ "/" + size);
        setTitleColor(UIUtiles.getColor(R.color.white));
        setBackgroundColor(R.color.black);
        setImageResource(R.mipmap.btn_close);

        for(int i=0;i<size;i++){
            String picturePath = images.get(i);
            ImageView iv = new ImageView(this);
            // Any string with this prefix, https included, is fetched remotely, sized to the
            // window, with img_morentu as placeholder; everything else is treated as a local file
            // path.
            if(picturePath.startsWith("http")){
                if(StringUtil.isNull(picturePath)){
                    iv.setImageResource(R.mipmap.img_morentu);
                }else{
                    HttpUtil.loadImage(picturePath,iv,R.mipmap.img_morentu, WindowUtil.getWindowWidth(this),WindowUtil.getWindowHeight(this));
                }
            }else{
                // decodeFile returns null for an unreadable file, which leaves that page blank
                // rather than failing.
                Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
                iv.setImageBitmap(bitmap);
            }
            viewLists.add(iv);
        }
        // The adapter must be set before setCurrentItem, otherwise the pager has no pages and the
        // starting index cannot take effect.
        viewPager.setAdapter(new ImageViewPagerAdapter());
        viewPager.setOnPageChangeListener(this);
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Uses the same 1-based "n/total" formula as afterInject.
        setTitle(position + 1 + "/" + size);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    class ImageViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Reports zero pages when the list is null or empty.
            return viewLists != null && viewLists.size() > 0 ? viewLists.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so identity comparison is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ((ViewPager) container).addView(viewLists.get(position), 0);
            // Views are built once in afterInject and reused here; destroyItem only detaches them,
            // so they stay in viewLists.
            return viewLists.get( position );
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView(viewLists.get(position));
        }
    }

    public static void start(Context context,List<String> images,int position){
        Intent intent = new Intent(context,ImageActivity.class);
        // The cast requires callers to pass an ArrayList; any other List implementation throws
        // ClassCastException here.
        intent.putStringArrayListExtra("images", (ArrayList<String>) images);
        intent.putExtra("position",position);
        context.startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        overridePendingTransition(R.anim.alphaout,R.anim.alphain);
    }

    @Override
    public void onBackClick() {
        finishActivity();
    }

    @Override
    public void onBackPressed() {
        finishActivity();
    }


    /**
     * Both back paths come here instead of calling super.onBackPressed, so the fade animation also
     * applies on exit.
     */
    private void finishActivity() {
        finish();
        overridePendingTransition(R.anim.alphaout, R.anim.alphain);
    }
}
