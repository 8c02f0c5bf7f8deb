/*
 * Builds and shows three modal dialogs on a given Activity. Each one creates a themed Dialog, gets
 * its layout View from CommonDialog.showBottomDialog with Gravity.CENTER, looks up views in that
 * View and wires click listeners before calling show(). The privacy dialog turns two bracketed
 * titles in its text into colored links that open the /common/WebView route through ARouter, and
 * it reports the user's choice to an OnPricyDialogListener. The other two dialogs only show a
 * message, and one of them closes the app's activities when acknowledged.
 */
package com.jalvimex.login

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.jalvimex.base.base.AppManager
import com.jalvimex.common.views.CommonDialog
import com.jalvimex.login.api.Constant
import com.jalvimex.login.listener.OnPricyDialogListener
import com.jalvimex.utilslibrary.utils.LogUtil

object DialogUtils {
    /**
     * Each button dismisses the dialog before notifying the listener, so the listener always runs
     * with the dialog already closing.
     */
    fun showPrivacy(activity: Activity, onClickListener: OnPricyDialogListener) {
        val privacyDialog = Dialog(activity, R.style.LoginUpdateVersionCompatDialogTheme)
        val privacyView: View =
            CommonDialog.showBottomDialog(R.layout.login_dialog_privacy, activity, privacyDialog, 0, Gravity.CENTER)
        val privacyButton: TextView = privacyView.findViewById(R.id.privacy_protocol_button)
        val cancelButton: TextView = privacyView.findViewById(R.id.cancel_button)
        val tv_info: TextView = privacyView.findViewById(R.id.tv_info)
        val spannableString = SpannableStringBuilder()

        val infoText =
            "用户您好，我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读《隐私政策》和《用户协议》内的所有条款，尤其是:\n" +
                    "\n" +
                    "1.我们对您的个人信息的收集/保存/使用/对外提供/保护等规则条款，以及您的用户权利等条款;\n" +
                    "2. 约定我们的限制责任、免责条款;\n" +
                    "3.其他以颜色或加粗进行标识的重要条款。\n" +
                    "\n" +
                    "如您对以上协议有任何疑问，可通过人工客服与我们联系。\n" +
                    "\n" +
                    "您点击“同意并继续”的行为即表示您已阅读完毕并同意以上协议的全部内容。\n" +
                    "如您同意以上协议内容，请点击\"同意并继续\"，开始使用我们的产品和服务！"

        spannableString.append(infoText)
        // The indices locate two 《…》 titles. Each end adds 1 so that the exclusive span end
        // includes the closing bracket, and the second search starts at the first end so it finds
        // the second pair. If a bracket is removed from infoText, indexOf returns -1 and the span
        // ranges become invalid for setSpan, so both pairs must stay.
        val indexOfOneStart = infoText.indexOf("《")
        val indexOfOneEnd = infoText.indexOf("》") + 1
        val indexOfTwoStart = infoText.indexOf("《", indexOfOneEnd)
        val indexOfTwoEnd = infoText.indexOf("》", indexOfTwoStart) + 1
        LogUtil.e("devuser \n  indexOfOneStart:${indexOfOneStart}\n indexOfOneEnd:${indexOfOneEnd}\nindexOfTwoStart:${indexOfTwoStart}\nindexOfTwoEnd:${indexOfTwoEnd}")

        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                ARouter.getInstance().build("/common/WebView")
                    .withString("title", "隐私政策")
                    .withString("url", Constant.privice)
                    .withString("url", "https://app.example/addons/yun_shop/?menu#/registerAgreement/?i=6")
                    .navigation()
            }
        }, indexOfOneStart, indexOfOneEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val colorSpan: ForegroundColorSpan = ForegroundColorSpan(Color.parseColor("#80CCCC"))
        spannableString.setSpan(
            colorSpan,
            indexOfOneStart,
            indexOfOneEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        ) // 设置颜色

        // The link reads Constant.privice when it is tapped, not when the dialog is built, so the
        // value present at tap time is the one sent.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                ARouter.getInstance().build("/common/WebView")
                    .withString("title", "用户协议")
                    .withString("url", Constant.privice)
                    .navigation()
            }
        }, indexOfTwoStart, indexOfTwoEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // A new span object is made from the same color because setting one span object again on
        // the same Spannable moves it rather than adding a copy, which would leave the first title
        // uncolored.
        spannableString.setSpan(ForegroundColorSpan(colorSpan.foregroundColor), indexOfTwoStart, indexOfTwoEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


        // Without LinkMovementMethod the TextView does not pass touches to ClickableSpan, so
        // neither title would open anything.
        tv_info.setMovementMethod(LinkMovementMethod.getInstance())
        tv_info.text = spannableString


        privacyButton.setOnClickListener({
            privacyDialog?.dismiss()
            onClickListener?.onAgreeClick()

        })
        cancelButton.setOnClickListener {
            privacyDialog?.dismiss()
            onClickListener?.onUnAgreeClick()
        }
        // Neither the back key nor an outside touch can close this dialog, which forces a choice
        // through one of the two buttons.
        privacyDialog?.setCancelable(false)
        privacyDialog?.setCanceledOnTouchOutside(false)
        privacyDialog?.setOnDismissListener {

        }
        privacyDialog?.show()
    }
    /**
     * The only button closes the dialog, finishes this activity and then asks AppManager to finish
     * all activities. Outside touches are ignored, but setCancelable keeps its Dialog default, so
     * the back key can dismiss the dialog without taking that exit path.
     */
    fun showDeviceUnable(activity: Activity,str:String) {
        val privacyDialog = Dialog(activity, R.style.LoginUpdateVersionCompatDialogTheme)
        val privacyView: View =
            CommonDialog.showBottomDialog(
                R.layout.login_pin_protect,
                activity,
                privacyDialog,
                0,
                Gravity.CENTER
            )
        val iknownButton: TextView = privacyView.findViewById(R.id.tv_iknow)
        val descView: TextView = privacyView.findViewById(R.id.tv_desc)

        iknownButton.setOnClickListener {
            privacyDialog?.dismiss()
            activity.finish()
            AppManager.getInstance().finishAllActivity()
        }
        descView.setText(str)
        privacyDialog?.setCanceledOnTouchOutside(false)
        privacyDialog?.setOnDismissListener {

        }
        privacyDialog?.show()
    }
    /**
     * Both the button and an outside touch just dismiss this dialog, with no callback.
     */
    fun showFingerDialog(activity: Activity){
        val privacyDialog = Dialog(activity, R.style.LoginUpdateVersionCompatDialogTheme)
        val privacyView: View =
            CommonDialog.showBottomDialog(
                R.layout.login_finger_not,
                activity,
                privacyDialog,
                0,
                Gravity.CENTER
            )
        val iknownButton: TextView = privacyView.findViewById(R.id.tv_iknow)
        iknownButton.setOnClickListener {
            privacyDialog?.dismiss()
        }
        privacyDialog?.setCanceledOnTouchOutside(true)
        privacyDialog?.setOnDismissListener {

        }

        privacyDialog?.show()

    }

}
