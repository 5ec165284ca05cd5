/*
 * A dialog with a title, a wrapping group of selectable MyTextView options and up to two bottom
 * buttons. The constructors only store values; onCreate calls init, which inflates the layout,
 * creates the shared click listener and then applies the title, options and buttons, so setters
 * that touch views work only after the dialog has been created. Tapping an option selects it,
 * clears all the others and records its index for getSelectItem. The left and right buttons
 * forward to the ClickListenerInterface set by the caller, and the window width is set to 80% of
 * the screen width.
 */
package com.quavinor.android.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavinor.android.R;
import com.quavinor.myframework.utils.StringUtil;
import com.quavinor.myframework.utils.UIUtil;
import com.quavinor.myframework.view.MyViewGroup;

import java.util.List;

/**
 * 选择器对话框
 */
public class ProgressDialogAlertButtons extends Dialog {

	private List<String> btnMessages;
	private String buttonLeftText;
	private String buttonRightText;
	private String title;
	private TextView tvTitle,tvLeft,tvRight;
	private View line;
	private Context context;
	private ClickListenerInterface clickListenerInterface;
	private MyViewGroup mViewGroup;
	private int minHeight;

	public interface ClickListenerInterface {
		void doLeft();
		void doRight();
	}

	public ProgressDialogAlertButtons(Context context,String title, List<String> btnMessages, String buttonText) {
		// Single-button form: the left text is null, so the left button is hidden and buttonText
		// becomes the right button.
		this(context,  title, btnMessages, null, buttonText,0);
	}

	public ProgressDialogAlertButtons(Context context,String title, List<String> btnMessages, String buttonLeftText, String buttonRightText) {
		this(context,  title, btnMessages, buttonLeftText, buttonRightText,0);
	}

	public ProgressDialogAlertButtons(Context context, String title, List<String> btnMessages, String buttonLeftText, String buttonRightText,int minHeight) {
		super(context, R.style.ProgressDialogAlert);
		this.context = context;
		this.title = title;
		this.btnMessages = btnMessages;
		this.buttonLeftText = buttonLeftText;
		this.buttonRightText = buttonRightText;
		this.minHeight=minHeight;
	}

	/**
	 * Stays -1 until an option is tapped, so callers can tell that nothing was chosen.
	 */
	private int currentSelectPostition=-1;//当前刷新选中的位置


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}

	public void init() {
		View view = LayoutInflater.from(context).inflate(R.layout.progress_alert_buttons_view, null);
		setContentView(view);

		mViewGroup = (MyViewGroup) view.findViewById(R.id.mvgGroup);
		tvTitle = (TextView) view.findViewById(R.id.tvTitle);
		tvLeft = (TextView) view.findViewById(R.id.tvBtnLeft);
		tvRight = (TextView) view.findViewById(R.id.tvBtnRight);
		line = findViewById(R.id.line);

		// Must be created before setMessage, setLeft and setRight, because they attach it to the
		// views.
		onClickListener = new clickListener();

		// 12 dp converted to pixels, used as both the horizontal and vertical gap between options.
		int padding = UIUtil.Dp2Px(12);
		mViewGroup.setSplitSpacing(false);
		mViewGroup.setHorizontalSpacing(padding);
		mViewGroup.setVerticalSpacing(padding);

		setTitle(title);
		setMessage(btnMessages);
		// A null left text hides the button and the divider; otherwise setLeft below shows it.
		hideLeft(buttonLeftText == null ? true : false);
		setLeft(buttonLeftText);
		setRight(buttonRightText);

		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值

		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// For example, a 1080-pixel-wide screen gives a dialog width of 864 pixels.
		lp.width = (int) (dm.widthPixels * 0.8); // 宽度
		dialogWindow.setAttributes(lp);
	}

	public void setClickListener(ClickListenerInterface clickListenerInterface) {
		this.clickListenerInterface = clickListenerInterface;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void setTitle(String title) {
		this.title = title;
		// When StringUtil.isNull reports the title empty, the title view is removed from the
		// layout instead of showing an empty row.
		if(StringUtil.isNull(title)) {
			tvTitle.setVisibility(View.GONE);
		} else {
			tvTitle.setText(title);
			tvTitle.setVisibility(View.VISIBLE);
		}
	}

	public void setMessage(List<String> btnMessages) {
		this.btnMessages = btnMessages;
		if(btnMessages != null && btnMessages.size() > 0) {
			for (int i = 0; i < btnMessages.size(); i++) {
				String title = btnMessages.get(i);
				MyTextView tv = new MyTextView(context);
				// Every option shares the id tv_button, so the click listener knows it is an
				// option by its id and tells options apart by the index stored in the tag.
				tv.setId(R.id.tv_button);
				tv.setText(title);
				tv.setOnClickListener(onClickListener);
				tv.setTag(i);

				mViewGroup.addView(tv);
			}
			mViewGroup.setVisibility(View.VISIBLE);
		} else {
			mViewGroup.setVisibility(View.GONE);

			// With no options, the title gets 12 dp side margins instead; the cast requires the
			// title's parent to be a LinearLayout.
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvTitle.getLayoutParams();
			params.setMargins(UIUtil.Dp2Px(12), 0, UIUtil.Dp2Px(12), 0);
			tvTitle.setLayoutParams(params);
		}
	}

	public void setLeft(String left) {
		this.buttonLeftText = left;
		if(StringUtil.isNull(left)) {
			tvLeft.setVisibility(View.GONE);
			tvLeft.setOnClickListener(null);
			// Hiding either button also hides the divider line between them.
			line.setVisibility(View.GONE);
		} else {
			tvLeft.setVisibility(View.VISIBLE);
			tvLeft.setText(buttonLeftText);
			tvLeft.setOnClickListener(onClickListener);
		}
	}

	public void setRight(String right) {
		this.buttonRightText = right;
		if(StringUtil.isNull(right)) {
			tvRight.setVisibility(View.GONE);
			tvRight.setOnClickListener(null);
			line.setVisibility(View.GONE);
		} else {
			tvRight.setVisibility(View.VISIBLE);
			tvRight.setText(buttonRightText);
			tvRight.setOnClickListener(onClickListener);
		}
	}

	/**
	 * Passing false does not make the button visible; only setLeft with non-empty text does that.
	 */
	public void hideLeft(boolean isHide) {
		if (isHide) {
			tvLeft.setVisibility(View.GONE);
			tvLeft.setOnClickListener(null);
			line.setVisibility(View.GONE);
		} else {
			tvLeft.setText(buttonLeftText);
			tvLeft.setOnClickListener(onClickListener);
		}
	}

	public int getSelectItem() {
		return currentSelectPostition;
	}

	private clickListener onClickListener;

	private class clickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.tv_button:
					// The tag was stored as an Integer, and converting it to a string and back
					// gives the option's index.
					int position = Integer.parseInt(String.valueOf(v.getTag()));
					if(mViewGroup != null && mViewGroup.getChildCount() > 0) {
						for(int i = 0;i < mViewGroup.getChildCount();i++) {
							// Every child is cast to MyTextView, so the group must hold only the
							// options added by setMessage.
							MyTextView childAt = (MyTextView) mViewGroup.getChildAt(i);
							if(position == i) {
								childAt.setIsSelect(true);
							} else {
								childAt.setIsSelect(false);
							}
						}
					}
					// For example, tapping the third option stores 2.
					currentSelectPostition=position;
					break;
				case R.id.tvBtnLeft:
					// No null check is made, so setClickListener must be called before either
					// button can be tapped.
					clickListenerInterface.doLeft();
					break;
				case R.id.tvBtnRight:
					clickListenerInterface.doRight();
					break;
				default:
					break;
			}
		}

	};
}
