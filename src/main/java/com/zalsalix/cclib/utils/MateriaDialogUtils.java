/*
 * Builds and shows MaterialDialog confirmation prompts with one shared style: black content text,
 * a positive button in c_A6512C labelled R.string.enter and a negative button in c_333333 labelled
 * R.string.cancel. The fixed-layout methods (plain, titled and custom-view) each configure a
 * builder directly. The show and showSingleButton overloads fill in default labels, colours and
 * cancelability step by step and end in createMaterialDialog, which builds the dialog without
 * showing it. Callers supply the hosting Context and the SingleButtonCallback handlers for the
 * taps, and no state is kept between calls.
 */
package com.zalsalix.cclib.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback;
import com.zalsalix.cclib.R;

import java.io.Serializable;

public class MateriaDialogUtils implements Serializable {
	/**
	 * Two-button prompt with both callbacks wired. cancelable(false) stops back presses and
	 * outside touches from dismissing it, so the user has to pick a button.
	 */
	public static void showNoCanCelDialog(Context context, String contentstr, SingleButtonCallback onPositive, SingleButtonCallback onNegative) {
		new MaterialDialog.Builder(context)
				.content(contentstr)
				.contentColor(context.getResources().getColor(R.color.black))
				.negativeText(context.getResources().getString(R.string.cancel))
				.positiveColor(ContextCompat.getColor(context,R.color.c_A6512C))
				.negativeColor(ContextCompat.getColor(context,R.color.c_333333))
				.positiveText(context.getResources().getString(R.string.enter))
				.onPositive(onPositive)
				.onNegative(onNegative)
				.cancelable(false)
				.show();
	}

	/**
	 * 确认提示框
	 */
	public static void showDialog(Context context, String content, SingleButtonCallback onPositive) {
		// Only the positive callback is attached. The cancel button still closes the dialog
		// through the library's default auto-dismiss, but no code of the caller runs.
		new MaterialDialog.Builder(context)
				.content(content)
				.contentColor(context.getResources().getColor(R.color.black))
				.negativeText(context.getResources().getString(R.string.cancel))
				.positiveColor(ContextCompat.getColor(context,R.color.c_A6512C))
				.negativeColor(ContextCompat.getColor(context,R.color.c_333333))
				.positiveText(context.getResources().getString(R.string.enter))
				.onPositive(onPositive).cancelable(false).show();

	}

	/**
	 * Same as showDialog, with a black title above the content.
	 */
	public static void showTitleDialog(Context context, String tilte, String content, SingleButtonCallback onPositive) {
		new MaterialDialog.Builder(context)
				.title(tilte)
				.titleColor(context.getResources().getColor(R.color.black))
				.content(content)
				.contentColor(context.getResources().getColor(R.color.black))
				.negativeText(context.getResources().getString(R.string.cancel))
				.positiveColor(ContextCompat.getColor(context,R.color.c_A6512C))
				.negativeColor(ContextCompat.getColor(context,R.color.c_333333))
				.positiveText(context.getResources().getString(R.string.enter))
				.onPositive(onPositive).cancelable(false).show();

	}

	/**
	 * The second customView argument wraps the caller's view in a scroll container. The
	 * transparent_white background is resolved through the view's resources rather than the
	 * context.
	 */
	public static void showCusViewDialog(Context context, View cusView, SingleButtonCallback onPositive) {
		new MaterialDialog.Builder(context)
				.customView(cusView, true)
				.negativeText(context.getResources().getString(R.string.cancel))
				.positiveColor(ContextCompat.getColor(context,R.color.c_A6512C))
				.negativeColor(ContextCompat.getColor(context,R.color.c_333333))
				.positiveText(context.getResources().getString(R.string.enter))
				.onPositive(onPositive).backgroundColor(cusView.getResources().getColor(R.color.transparent_white))
				.cancelable(false).show();
	}

	/**
	 * Auto-dismiss is off, so a tap no longer closes the dialog by itself. The negative handler
	 * dismisses it explicitly, and onPositive must call dismiss on the dialog it receives once it
	 * wants the dialog closed, for example after checking input in cusView.
	 */
	public static MaterialDialog showCusViewDialog(Context context, View cusView, SingleButtonCallback onPositive,MaterialDialog dialog) {
		new MaterialDialog.Builder(context)
				.customView(cusView, true)
				.negativeText(context.getResources().getString(R.string.cancel))
				.positiveColor(ContextCompat.getColor(context,R.color.c_A6512C))
				.negativeColor(ContextCompat.getColor(context,R.color.c_333333))
				.positiveText(context.getResources().getString(R.string.enter))
				.onPositive(onPositive)
				.onNegative(new SingleButtonCallback() {
					@Override
					public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
						// Refers to the callback's own dialog parameter, which is the dialog just
						// shown, not the method argument of the same name.
						dialog.dismiss();
					}
				})
				.cancelable(false)
				.autoDismiss(false)
				.show();
		return dialog;
	}

	/**
	 * Only builds the dialog. The caller must call show(), and because the dialog has no buttons
	 * and is not cancelable, the caller must also dismiss it.
	 */
	public static MaterialDialog showNoCusViewCancleViewDialog(Context context,View cusView) {
		return new MaterialDialog.Builder(context).customView(cusView, true).cancelable(false).build();
	}

	/**
	 * Single positive button. Unlike the other prompts it is cancelable, so a back press or an
	 * outside touch can close it without onPositive running.
	 */
	public static MaterialDialog showNoCancleViewDialog(Context context, String tilte, String content, SingleButtonCallback onPositive) {
		return new MaterialDialog.Builder(context)
				.title(tilte)
				.titleColor(context.getResources().getColor(R.color.black))
				.content(content)
				.contentColor(context.getResources().getColor(R.color.black))
				.positiveColor(ContextCompat.getColor(context,R.color.c_A6512C))
				.positiveText(context.getResources().getString(R.string.enter))
				.onPositive(onPositive).cancelable(true).show();

	}

	public static void showSingleButton(Context context, CharSequence content, SingleButtonCallback onPositive) {
		// Defaults the button label to R.string.enter.
		showSingleButton(context, content, context.getResources().getString(R.string.enter), onPositive);
	}

	public static void showSingleButton(Context context, CharSequence content, String positiveText, SingleButtonCallback onPositive) {
		// Supplies an empty negative label and no negative callback.
		show(context, content, "", null, positiveText, onPositive);
	}

	public static void showBtnTextButton(Context context, CharSequence content, String positiveText, String negativeText
			, SingleButtonCallback onPositive, SingleButtonCallback onNegative) {
		show(context, content, negativeText, onNegative, positiveText, onPositive);
	}

	public static void show(Context context, CharSequence content, SingleButtonCallback onPositive) {
		// Adds the enter label. The next overload adds the cancel label with a null negative
		// callback, and the six-argument form then fixes the colours and cancelable=false.
		show(context, content, context.getResources().getString(R.string.enter), onPositive);
	}

	public static void show(Context context, CharSequence content, String positiveText, SingleButtonCallback onPositive) {
		show(context, content, context.getResources().getString(R.string.cancel), null, positiveText, onPositive);
	}

	public static void show(Context context, CharSequence content, String negativeText, SingleButtonCallback onNegative
			, String positiveText, SingleButtonCallback onPositive) {
		// Default palette: content black, negative c_333333, positive c_A6512C, not cancelable.
		show(context, content, R.color.black, negativeText, R.color.c_333333, onNegative, positiveText, R.color.c_A6512C,
				onPositive, false);
	}

	public static void show(Context context, CharSequence content, int contentColor, String negativeText, int negativeColor
			, SingleButtonCallback onNegative, String positiveText, int positiveColor, SingleButtonCallback onPositive, boolean isCancelable) {
		// The colour arguments are resource ids, not ARGB values, because createMaterialDialog
		// resolves them with ContextCompat.getColor.
		MaterialDialog materialDialog = createMaterialDialog(context, content, contentColor, negativeText, negativeColor
				, onNegative, positiveText, positiveColor, onPositive, isCancelable);
		materialDialog.show();
	}

	/**
	 * 自定义弹框
	 *
	 * @param context       上下文环境
	 * @param content       内容
	 * @param contentColor  内容字体颜色
	 * @param negativeText  ‘否’按钮的字体
	 * @param negativeColor ‘否’按钮的字体颜色
	 * @param onNegative    ‘否’按钮的回调
	 * @param positiveText  ‘是’按钮的字体
	 * @param positiveColor ‘是’按钮的字体颜色
	 * @param onPositive    ‘是’按钮的回调
	 * @param isCancelable  是否可以在区域外点击取消弹框。 true:可以；false：不可以
	 * @return
	 */
	public static MaterialDialog createMaterialDialog(Context context, CharSequence content, int contentColor
			, String negativeText, int negativeColor, SingleButtonCallback onNegative
			, String positiveText, int positiveColor, SingleButtonCallback onPositive, boolean isCancelable) {

		// Builds without showing, so a caller that keeps the returned dialog decides when to show
		// and dismiss it.
		return new MaterialDialog.Builder(context)
				.contentColor(ContextCompat.getColor(context, contentColor))
				.content(content)
				.negativeText(negativeText)
				.negativeColor(ContextCompat.getColor(context, negativeColor))
				.onNegative(onNegative)
				.positiveColor(ContextCompat.getColor(context, positiveColor))
				.positiveText(positiveText)
				.onPositive(onPositive)
				.cancelable(isCancelable)
				.build();
	}
}
