/*
 * Binds the mobile-recharge screen's views and wires its behaviour on top of
 * MobileRechargeActivity, using the AndroidAnnotations view-notifier pattern. onCreate installs
 * this activity's OnViewChangedNotifier and registers the activity on it. It then loads three
 * strings, runs the parent onCreate, restores the previous notifier and sets the layout. Each
 * setContentView override calls notifyViewChanged, which leads to onViewChanged: views are looked
 * up, listeners attached, both product adapters filled and the starting tab chosen from the
 * RECHARGE_TYPE extra. Later tab changes arrive through onCheckedChanged, because this activity is
 * the radio group's listener.
 */
package com.brarivio.pay.activity.mobrecharge;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brarivio.pay.adapter.MobileAmountAdapter;
import com.brarivio.pay.config.Config;
import com.brarivio.pay.util.ImageLoader;
import com.brarivio.pay.util.EditTextUtil;
import com.brarivio.pay.view.CustomGridView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MobRechargeActivity_ extends MobileRechargeActivity
  implements HasViews, OnViewChangedListener, RadioGroup.OnCheckedChangeListener
{
  /**
   * One notifier per instance; the listener registered in onCreate is attached to it, and every
   * setContentView override fires it.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  // HasViews asks for a plain View; Activity's own findViewById is generic.
  @Override
  public View findViewById(int id) {
    return super.findViewById(id);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    // The notifier is swapped in only around the parent's onCreate, so the registration on the
    // next line lands on this instance's notifier; the previous static notifier is put back
    // afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    Resources resources = getResources();
    // The three strings are read before super.onCreate, so they are already set when the parent's
    // onCreate runs.
    this.mobTitle = resources.getString(com.brarivio.pay.R.string.RECHARGE_MOB);
    this.flowTitle = resources.getString(com.brarivio.pay.R.string.FLOW_RECHARGE);
    this.yuanUnit = resources.getString(com.brarivio.pay.R.string.yuan);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Runs after the notifier is restored, but the override still fires this instance's own
    // notifier, which is what calls onViewChanged.
    setContentView(com.brarivio.pay.R.layout.activity_mob_recharge);
  }

  @Override
  public final void onViewChanged(HasViews hasViews)
  {
    RadioButton mobRadio = ((RadioButton)hasViews.findViewById(com.brarivio.pay.R.id.rb_mob));
    RadioButton flowRadio = ((RadioButton)hasViews.findViewById(com.brarivio.pay.R.id.rb_flow));
    this.contactIcon = ((ImageView)hasViews.findViewById(com.brarivio.pay.R.id.img_contact));
    this.clearButton = ((ImageView)hasViews.findViewById(com.brarivio.pay.R.id.img_delete));
    this.mobileInput = ((AutoCompleteTextView)hasViews.findViewById(com.brarivio.pay.R.id.edt_mob));
    this.titleText = ((TextView)hasViews.findViewById(com.brarivio.pay.R.id.tv_label));
    this.regionText = ((TextView)hasViews.findViewById(com.brarivio.pay.R.id.tv_carr));
    ImageView adImage = ((ImageView)hasViews.findViewById(com.brarivio.pay.R.id.img_ad));
    this.submitButton = ((Button)hasViews.findViewById(com.brarivio.pay.R.id.btn_next));
    this.productGrid = ((CustomGridView)hasViews.findViewById(com.brarivio.pay.R.id.gv));
    RadioGroup radioGroup = ((RadioGroup)hasViews.findViewById(com.brarivio.pay.R.id.radiogroup));
    this.mobileHintText = ((TextView)hasViews.findViewById(com.brarivio.pay.R.id.tv_ps));
    // Click and focus listeners are attached only to views the layout actually contains.
    if (this.clearButton != null)
    {
      this.clearButton.setOnClickListener(new DeleteClickListener(this));
    }
    if (this.mobileHintText != null)
    {
      this.mobileHintText.setOnClickListener(new ProtocolClickListener(this));
    }
    if (this.contactIcon != null)
    {
      this.contactIcon.setOnClickListener(new ContactClickListener(this));
    }
    if (this.submitButton != null)
    {
      this.submitButton.setOnClickListener(new NextClickListener(this));
    }
    if (this.mobileInput != null)
    {
      this.mobileInput.setOnFocusChangeListener(new MobFocusChangeListener(this));
    }
    DetailsClickListener recordClickListener = new DetailsClickListener(this);
    TextView titleRightText = (TextView)findViewById(com.brarivio.pay.R.id.tv_title_right);
    if (titleRightText != null)
    {
      titleRightText.setText(getResources().getString(com.brarivio.pay.R.string.MOB_RECORD));
      titleRightText.setOnClickListener(recordClickListener);
    }
    this.merchantId = "800010000050019";
    this.notifyUrl = Config.getMobNotifyUrl(1);
    ImageLoader.getInstance().displayImage(adImage, Config.getMobAd(), com.brarivio.pay.R.drawable.gray);
    // This activity is the check-change listener: the checked radio picks the tab.
    radioGroup.setOnCheckedChangeListener(this);
    // Two adapters are built, but only the mobile one is put on the grid here; the flow adapter is
    // kept in a field without being attached.
    this.mobileAdapter = new MobileAmountAdapter(this);
    this.mobileAdapter.setItems(buildMobileProducts());
    this.productGrid.setAdapter(this.mobileAdapter);
    this.flowAdapter = new MobileAmountAdapter(this);
    this.flowAdapter.setItems(buildFlowProducts());
    // Bundle.getInt returns 0 when RECHARGE_TYPE is missing, so an absent extra and 0 both open
    // the mobile tab. 1 opens the flow tab, and any other value, e.g. 5, falls back to the mobile
    // tab.
    switch (this.extras.getInt("RECHARGE_TYPE"))
    {
    case 0:
      mobRadio.setChecked(true);
      super.onMobileTabClick();
      break;
    case 1:
      flowRadio.setChecked(true);
      super.onFlowTabClick();
      break;
    default:
      mobRadio.setChecked(true);
      super.onMobileTabClick();
      break;
    }
    this.productGrid.setOnItemClickListener(new ProductItemClickListener(this));
    // RecordLoader runs on its own thread, so whatever it does does not block onViewChanged on the
    // UI thread.
    new Thread(new RecordLoader(this)).start();
    this.mobileInput.setOnItemClickListener(new PhoneSuggestClickListener(this));
    EditTextUtil.addPhoneFormatter(this.mobileInput, new ReloadListener(this));
  }

  @Override
  public final void onCheckedChanged(RadioGroup group, int checkedId)
  {
    // Only rb_flow selects the flow tab. Every other id, including -1, which RadioGroup passes
    // when the selection is cleared, selects the mobile tab.
    if (checkedId == com.brarivio.pay.R.id.rb_flow) {
      onFlowTabClick();
    } else {
      onMobileTabClick();
    }
  }

  @Override
  public final void setContentView(int layoutResId)
  {
    // Notifies only after the parent has installed the layout, so onViewChanged finds the new
    // views; without this call the view fields would stay unbound. The other two overloads follow
    // the same rule.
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
