/*
 * Home page for life payments: an auto-scrolling banner carousel with page indicators, and entries
 * for credit card, mobile recharge, air ticket, safeguard and scan code. onCreate sizes the
 * ViewPager to the screen width, builds four banner pages and a four-entry indicator list, and
 * starts AutoScrollRunnable on its own thread. Banner pages 0 and 3 act as copy pages at the ends:
 * onPageSelected maps them to indicators, and once scrolling goes idle, onPageScrollStateChanged
 * jumps to the matching inner page without animation. The entries open other pages with request
 * code 200 and a shared extras bundle.
 */
package com.brarivio.pay.activity.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.activity.html.HtmlProtocolBtnActivity;
import com.brarivio.pay.activity.mobrecharge.MobRechargeActivityNew_;
import com.brarivio.pay.adapter.ImagePagerAdapter;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.util.ToastUtil;
import com.brarivio.pay.view.dialog.GuideDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 生活缴费页面：轮播广告及各缴费入口
 */
public class LifePaymentActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private ImageView firstIndicator, secondIndicator, thirdIndicator, remindImage;
    private RelativeLayout creditCardLayout;
    private TextView creditCardText, mobileRechargeText, airTicketText, safeguardText, scanCodeText;
    ViewPager viewPager;

    List<ImageView> bannerImages;
    private List<ImageView> indicatorImages;
    private ImagePagerAdapter bannerAdapter;
    /**
     * Raw ViewPager position, including the copy pages at the ends.
     */
    int currentPage;
    /**
     * Set to true on every selection; this class never resets it.
     */
    boolean pageChanging = false;

    Handler handler = new LifePaymentHandler(this);

    /**
     * index must be 0..3, the size of indicatorImages, and indices 0 to 1 and 2 to 3 resolve to
     * the same view.
     */
    void selectIndicator(int index) {
        for (int i = 0; i < indicatorImages.size(); i++) {
            indicatorImages.get(i).setSelected(false);
        }
        indicatorImages.get(index).setSelected(true);
    }

    /**
     * The banner list has a copy page at each end. With 4 banners, page 3 maps to indicator 1 and
     * page 0 to indicator 2, the inner pages showing the same drawables. The raw page number is
     * kept in currentPage for onPageScrollStateChanged.
     */
    @Override
    public final void onPageSelected(int position) {
        pageChanging = true;
        currentPage = position;

        if (position == bannerImages.size() - 1) {
            position = 1;
        } else if (position == 0) {
            position = bannerImages.size() - 2;
        }
        selectIndicator(position);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageScrollStateChanged(int state) {

        // Only after scrolling stops does a copy page jump to its inner twin; with 4 banners, page
        // 3 goes to 1 and page 0 goes to 2. Jumping mid-scroll would interrupt the animation.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            if (currentPage == bannerImages.size() - 1) {
                currentPage = 1;
                // No animation, so the switch between identical drawables is not visible.
                viewPager.setCurrentItem(currentPage, false);
            } else if (currentPage == 0) {
                currentPage = bannerImages.size() - 2;
                viewPager.setCurrentItem(currentPage, false);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onClick(View v) {
        Class<?> targetClass = null;

        switch (v.getId()) {
            case R.id.img_sign_1:
                selectIndicator(1);
                viewPager.setCurrentItem(1, false);
                break;

            case R.id.img_sign_2:
                selectIndicator(2);
                viewPager.setCurrentItem(2, false);
                break;

            // Entry 3 in indicatorImages is secondIndicator, so this highlights the second dot,
            // and page 3 is the end copy page.
            case R.id.img_sign_3:
                selectIndicator(3);
                viewPager.setCurrentItem(3, false);
                break;

            case R.id.rl_creditcard:

                loadCreditCards();

                break;

            case R.id.tv_mobile_recharge:
                targetClass = MobRechargeActivityNew_.class;
                openPageForResult(targetClass, null, extras, 200);
                break;

            case R.id.tv_airticket:
                // extras is the activity's own bundle, so TO_HTML stays in it and is also passed
                // to pages opened later, including mobile recharge.
                extras.putInt("TO_HTML", 13);
                targetClass = HtmlProtocolBtnActivity.class;
                openPageForResult(targetClass, null, extras, 200);
                break;

            case R.id.tv_safeguard:
                extras.putInt("TO_HTML", 9);
                targetClass = HtmlProtocolBtnActivity.class;
                openPageForResult(targetClass, null, extras, 200);
                break;

            case R.id.tv_scancode:
                ToastUtil.showResourceToast(this, R.string.TOAST_NOT_OPEN);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_life_payment);
        ActivityStack.activities.add(this);
        // The guide dialog is shown only when checkVersionChanged reports a change.
        if (checkVersionChanged()) {
            GuideDialog dialog = new GuideDialog(this);
            dialog.setDefaultBackground();
            dialog.setRootClickListener(new DialogCancelListener(this, dialog));
            dialog.show();
        }

        setTitleResId(R.string.LIFE_PAYMENT);
        setLeftBackButton();
        
        setRightHeadButton(new PersonalCenterClickListener(this));
        setRightSecondButton(new DetailsClickListener(this));
        
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        remindImage = (ImageView) findViewById(R.id.img_remind);
        remindImage.setVisibility(View.INVISIBLE);
        firstIndicator = (ImageView) findViewById(R.id.img_sign_1);
        secondIndicator = (ImageView) findViewById(R.id.img_sign_2);
        thirdIndicator = (ImageView) findViewById(R.id.img_sign_3);
        creditCardText = (TextView) findViewById(R.id.tv_creditcard);
        creditCardLayout = (RelativeLayout) findViewById(R.id.rl_creditcard);
        mobileRechargeText = (TextView) findViewById(R.id.tv_mobile_recharge);
        safeguardText = (TextView) findViewById(R.id.tv_safeguard);
        airTicketText = (TextView) findViewById(R.id.tv_airticket);
        scanCodeText = (TextView) findViewById(R.id.tv_scancode);

        // Two drawables repeated, so pages 0 and 3 serve as the copy pages that the wrap-around
        // logic expects.
        int[] bannerIds = {R.drawable.banner_mobrecharge, R.drawable.banner_airticket, R.drawable.banner_mobrecharge, R.drawable.banner_airticket};

        bannerImages = new ArrayList<ImageView>();
            for (int i = 0; i < bannerIds.length; i++) {
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                int id = bannerIds[i];

                // 按屏幕宽度等比缩放ViewPager的高度
                Bitmap bm = BitmapFactory.decodeResource(context.getResources(), id);
                if (bm != null) {
                    int bitmapWidth = bm.getWidth();
                    int bitmapHeight = bm.getHeight();
                    // For example, a 1080 px wide screen and a 720×300 bitmap give ratio 1.5 and a
                    // 450 px height; each banner sets the size again, so the last decodable one
                    // decides it.
                    float ratio = (float) getResources().getDisplayMetrics().widthPixels / (float) bitmapWidth;
                    int resultH = (int) (bitmapHeight * ratio);
                    ViewGroup.LayoutParams params = viewPager.getLayoutParams();
                    params.height = resultH;
                    params.width = getResources().getDisplayMetrics().widthPixels;
                    viewPager.setLayoutParams(params);
                }
                imageView.setBackgroundResource(bannerIds[i]);
                bannerImages.add(imageView);
            }

        // Entries follow the banner pages: indices 0 and 1 are firstIndicator, and 2 and 3 are
        // secondIndicator. Every page 0..3 therefore resolves to an indicator, and thirdIndicator is not in
        // the list.
        indicatorImages = new ArrayList<ImageView>();

        indicatorImages.add(firstIndicator);
        indicatorImages.add(firstIndicator);
        indicatorImages.add(secondIndicator);
        indicatorImages.add(secondIndicator);

        // The auto-scroll thread gets this activity.
        Thread t = new Thread(new AutoScrollRunnable(this));
        t.start();

        bannerAdapter = new ImagePagerAdapter(bannerImages);
        viewPager.setAdapter(bannerAdapter);
        viewPager.setOnPageChangeListener(this);

        firstIndicator.setOnClickListener(this);
        secondIndicator.setOnClickListener(this);
        // thirdIndicator is clickable, but selectIndicator never highlights it because it is not
        // in indicatorImages.
        thirdIndicator.setOnClickListener(this);
        creditCardLayout.setOnClickListener(this);
        mobileRechargeText.setOnClickListener(this);
        safeguardText.setOnClickListener(this);
        scanCodeText.setOnClickListener(this);
        airTicketText.setOnClickListener(this);

    }

}
