package com.brarivio.pay.activity.mobrecharge;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarivio.pay.adapter.RechargeAmountAdapter;
import com.brarivio.pay.config.Config;
import com.brarivio.pay.util.ImageLoader;
import com.brarivio.pay.util.EditTextUtil;
import com.brarivio.pay.view.CustomGridView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Views are bound by onViewChanged, which runs once the layout is set, so fields that come from
 * views stay null during super.onCreate.
 */
public final class MobRechargeActivity_ extends MobRechargeActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    // Swaps in this activity's notifier so that listeners registered while super.onCreate runs
    // attach to it. The previous notifier is restored right after super.onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    Resources resources = getResources();
    // Resource strings are assigned before super.onCreate so the superclass can already read them
    // there.
    this.mobTitle = resources.getString(com.brarivio.pay.R.string.RECHARGE_MOB);
    this.flowTitle = resources.getString(com.brarivio.pay.R.string.FLOW_RECHARGE);
    this.yuanUnit = resources.getString(com.brarivio.pay.R.string.yuan);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The override below calls notifyViewChanged, which runs onViewChanged; every view field is
    // still null until this line.
    setContentView(com.brarivio.pay.R.layout.activity_mob_recharge);
  }

  @Override
  public final void onViewChanged(HasViews hasViews)
  {
    this.mobRadio = ((RadioButton)hasViews.findViewById(com.brarivio.pay.R.id.rb_mob));
    this.flowRadio = ((RadioButton)hasViews.findViewById(com.brarivio.pay.R.id.rb_flow));
    this.contactImage = ((ImageView)hasViews.findViewById(com.brarivio.pay.R.id.img_contact));
    this.deleteImage = ((ImageView)hasViews.findViewById(com.brarivio.pay.R.id.img_delete));
    this.mobInput = ((AutoCompleteTextView)hasViews.findViewById(com.brarivio.pay.R.id.edt_mob));
    this.labelText = ((TextView)hasViews.findViewById(com.brarivio.pay.R.id.tv_label));
    this.carrierText = ((TextView)hasViews.findViewById(com.brarivio.pay.R.id.tv_carr));
    this.flowLayout = ((LinearLayout)hasViews.findViewById(com.brarivio.pay.R.id.layout_flowps));
    this.adImage = ((ImageView)hasViews.findViewById(com.brarivio.pay.R.id.img_ad));
    this.nextButton = ((Button)hasViews.findViewById(com.brarivio.pay.R.id.btn_next));
    this.gridView = ((CustomGridView)hasViews.findViewById(com.brarivio.pay.R.id.gv));
    this.radioGroup = ((RadioGroup)hasViews.findViewById(com.brarivio.pay.R.id.radiogroup));
    this.psText = ((TextView)hasViews.findViewById(com.brarivio.pay.R.id.tv_ps));
    this.mobLayout = ((RelativeLayout)hasViews.findViewById(com.brarivio.pay.R.id.layout_mob));
    // Only these listener targets are null-checked. radioGroup, gridView, mobRadio, flowRadio and
    // mobInput are dereferenced unchecked below, so the layout must contain them.
    if (this.deleteImage != null)
    {
      this.deleteImage.setOnClickListener(new DeleteClickListener(this));
    }
    if (this.psText != null)
    {
      this.psText.setOnClickListener(new PsClickListener(this));
    }
    if (this.contactImage != null)
    {
      this.contactImage.setOnClickListener(new ContactClickListener(this));
    }
    if (this.nextButton != null)
    {
      this.nextButton.setOnClickListener(new NextClickListener(this));
    }
    if (this.mobInput != null)
    {
      this.mobInput.setOnFocusChangeListener(new MobFocusChangeListener(this));
    }
    RecordClickListener recordClickListener = new RecordClickListener(this);
    TextView titleRightText = (TextView)findViewById(com.brarivio.pay.R.id.tv_title_right);
    if (titleRightText != null)
    {
      titleRightText.setText(getResources().getString(com.brarivio.pay.R.string.MOB_RECORD));
      titleRightText.setOnClickListener(recordClickListener);
    }
    this.merchantId = "800010000050019";
    this.notifyUrl = Config.getMobNotifyUrl(1);
    ImageLoader.getInstance().displayImage(this.adImage, Config.getMobAd(), com.brarivio.pay.R.drawable.gray);
    // The activity itself is the check-change listener, so the superclass must implement
    // RadioGroup.OnCheckedChangeListener.
    this.radioGroup.setOnCheckedChangeListener(this);
    this.mobAdapter = new RechargeAmountAdapter(this);
    this.mobAdapter.setData(getMobAmounts());
    this.gridView.setAdapter(this.mobAdapter);
    // The flow adapter is filled now but not attached; only mobAdapter is set on the grid here.
    this.flowAdapter = new RechargeAmountAdapter(this);
    this.flowAdapter.setData(getFlowAmounts());
    // extras must be non-null here. A missing RECHARGE_TYPE reads as 0, and any value other than 1
    // falls back to mobile recharge.
    switch (this.extras.getInt("RECHARGE_TYPE"))
    {
    case 0:
      this.mobRadio.setChecked(true);
      super.showMobRecharge();
      break;
    case 1:
      this.flowRadio.setChecked(true);
      super.showFlowRecharge();
      break;
    default:
      this.mobRadio.setChecked(true);
      super.showMobRecharge();
      break;
    }
    this.gridView.setOnItemClickListener(new AmountItemClickListener(this));
    // LoadTask runs on a separate thread, off the UI thread.
    new Thread(new LoadTask(this)).start();
    this.mobInput.setOnItemClickListener(new SuggestionItemClickListener(this));
    EditTextUtil.addPhoneFormatter(this.mobInput, new MobInputListener(this));
  }

  /**
   * All three overloads notify, so the view fields are rebound whichever form replaces the
   * content.
   */
  @Override
  public final void setContentView(int layoutResId)
  {
    super.setContentView(layoutResId);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public final void setContentView(View view)
  {
    super.setContentView(view);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public final void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
}
