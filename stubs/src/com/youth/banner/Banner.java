// Stand-in for com.youth.banner 1.x (not served): a ViewPager of images loaded through the
// ImageLoader, auto-playing every delayTime ms, reporting clicks through OnBannerListener.
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ImageView> imageViews = new ArrayList<>();
    private List<?> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    /**
     * Neither bannerStyle nor indicatorGravity is read anywhere in this stub, so it draws no
     * indicator and no title, unlike the library, which builds its indicator from them.
     */
    private int bannerStyle = 1;
    private int indicatorGravity = Gravity.CENTER;
    private int delayTime = 2000;
    private boolean autoPlay = true;

    /**
     * Autoplay keeps running while the user drags a page, because this stub does not pause it on
     * touch as the library does.
     */
    private final Runnable playTask = new Runnable() {
        @Override
        public void run() {
            if (imageViews.size() > 1 && autoPlay) {
                // From the last page this jumps straight back to page 0, so the pager visibly
                // scrolls back across every page; the library adds an extra copy at each end of
                // its pages so that it loops without that jump.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % imageViews.size());
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        this.images = imageUrls == null ? new ArrayList<>() : imageUrls;
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            viewPager.setPageTransformer(true, transformer.newInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        this.autoPlay = isAutoPlay;
        return this;
    }

    public Banner setIndicatorGravity(int type) {
        this.indicatorGravity = type;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner start() {
        handler.removeCallbacks(playTask);
        imageViews.clear();
        for (int i = 0; i < images.size(); i++) {
            ImageView imageView = imageLoader != null ? imageLoader.createImageView(getContext()) : new ImageView(getContext());
            final int position = i;
            imageView.setOnClickListener(v -> {
                if (listener != null) listener.OnBannerClick(position);
            });
            if (imageLoader != null) imageLoader.displayImage(getContext(), images.get(i), imageView);
            imageViews.add(imageView);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageViews.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = imageViews.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        if (autoPlay) handler.postDelayed(playTask, delayTime);
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(playTask);
        super.onDetachedFromWindow();
    }
}
