/*
 * Renders one date-type product option: a title plus a tappable text field that opens a time
 * picker attached to the content of the given ScrollView. A picked date before the current moment
 * is replaced by today, and the result is shown as year-month-day text. While the picker is open,
 * the ScrollView's touch events are consumed. Shortly after opening, that content is scrolled to
 * its bottom. getSelectView reads back the field's text as the chosen value.
 */
package com.quavinor.android.modules.CartList.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.quavinor.android.R;
import com.quavinor.android.modules.bean.ProductPropertyJsonRequest;
import com.quavinor.android.modules.bean.ProductPropertyResponse;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.android.utils.WindowUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DateViewBlock extends View {
    private Context context;
    private ProductPropertyResponse.DataEntity.OptionsEntity optionsEntity;
    private LinearLayout root;
    private ScrollView scrollView;
    private String oid;
    private boolean required;
    private TextView tvTime;
    private ViewGroup rootView;
    private Handler handler = new Handler();

    /**
     * Scroll offset is content height minus viewport height, floored at 0 when content is shorter,
     * e.g. 1800 and 1200 give 600.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            int bottom = scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getHeight();
            bottom = bottom < 0 ? 0 : bottom;
            scrollView.scrollTo(0, bottom);
        }
    };

    public DateViewBlock(Context context) {
        this(context, null);
    }

    public DateViewBlock(Context context, AttributeSet attrs) {
        this(context, attrs, 1);
    }

    /**
     * scrollView must already hold its content as child 0, which becomes the picker's host and is
     * scrolled by runnable.
     */
    public DateViewBlock(Context context, ProductPropertyResponse.DataEntity.OptionsEntity optionsEntity, ScrollView scrollView) {
        this(context, null,1,optionsEntity,scrollView);
    }

    public DateViewBlock(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context,attrs,defStyleAttr,null,null);
    }

    public DateViewBlock(Context context, AttributeSet attrs, int defStyleAttr, ProductPropertyResponse.DataEntity.OptionsEntity optionsEntity, ScrollView scrollView) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.optionsEntity = optionsEntity;
        this.scrollView = scrollView;
        init();
    }


    private void init() {
        root = (LinearLayout) UIUtiles.inflate(R.layout.layout_cartlist_attr_options);

        TextView title = (TextView) root.findViewById(R.id.tvTitle);
        title.setText(optionsEntity.getOption().getName());

        tvTime = new TextView(context);
        // The option value is only a hint, so getText stays empty until a date is picked.
        tvTime.setHint(optionsEntity.getOption_value());
        root.addView(tvTime);
        // Read only after addView, which gives the view LinearLayout params from root; the cast
        // depends on that order.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvTime.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.setMargins(WindowUtil.dpToPx(context, 12), 0, WindowUtil.dpToPx(context, 12), 0);
        tvTime.setLayoutParams(layoutParams);
        tvTime.setBackgroundDrawable(null);
        final TimePickerView pvTime = TimePickerViewFactory.getPvTime(context);
        rootView = pvTime.getRootView();
        // Zero specs are UNSPECIFIED, so the picker's root is measured at its own wanted size.
        rootView.measure(0, 0);
        tvTime.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Ignores taps while the picker is already showing; each opening resets it to the
                // current time and replaces the selection listener.
                if (!pvTime.isShowing()) {
                    pvTime.setTime(new Date());
                    pvTime.setDecorView((ViewGroup) scrollView.getChildAt(0));
                    pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date) {
                            Date currentDate = new Date(System.currentTimeMillis());
                            long diffInMillies = date.getTime() - currentDate.getTime();
                            // Comparing with the current millisecond, any earlier time, even
                            // earlier today, is replaced by now, which formats to today's date.
                            if (diffInMillies < 0) {
                                tvTime.setText(getTime(currentDate));
                            } else {
                                tvTime.setText(getTime(date));
                            }
                        }
                    });
                    pvTime.show();

                    // The scroll runs 200ms later through handler instead of immediately, after
                    // show has attached the picker to the content.
                    handler.postDelayed(runnable, 200);
                }

            }
        });
        scrollView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch, so the ScrollView cannot scroll while the
                // picker is open.
                return pvTime.isShowing();
            }
        });
    }

    public LinearLayout getRoot() {
        return root;
    }

    public String getName() {
        return optionsEntity.getOption().getName();
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }


    public String getType() {
        return "date";
    }


    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    /**
     * Returns an empty list when no date was picked, otherwise one entry holding only the date
     * text, with no id or count.
     */
    public List<ProductPropertyJsonRequest.OptionsEntity.ValuesEntity> getSelectView() {
        List<ProductPropertyJsonRequest.OptionsEntity.ValuesEntity> selectValues = new ArrayList<>();
        String text = tvTime.getText().toString();
        if (!"".equals(text)) {
            ProductPropertyJsonRequest.OptionsEntity.ValuesEntity selectValue = new ProductPropertyJsonRequest.OptionsEntity.ValuesEntity();
            selectValue.setValue(text);
            selectValues.add(selectValue);
        }
        return selectValues;
    }

    public String getTime(Date date) {//可根据需要自行截取数据显示
        // A new formatter per call using the default locale; output is four-digit year, two-digit
        // month and day joined by hyphens.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
