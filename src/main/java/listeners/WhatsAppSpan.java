/*
 * Clickable text span that opens a WhatsApp chat for a phone number with a prefilled message.
 * onClick builds a wa.me link and starts an ACTION_VIEW intent for it, and updateDrawState keeps
 * the default link styling but uses the app's primary color.
 */
package listeners;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.belronex.forzeguest.activities.MainActivity;
import com.belronex.guestrioiv.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class WhatsAppSpan extends ClickableSpan {

    public final MainActivity activity;
    public final String message;
    public final String phone;

    public WhatsAppSpan(MainActivity activity, String phone, String message) {
        this.activity = activity;
        this.phone = phone;
        this.message = message;
    }

    @Override
    public void onClick(@NonNull View widget) {
        String uri;

        try {
            // URLEncoder turns spaces into plus signs and escapes symbols, e.g. "hi there?"
            // becomes "hi+there%3F".
            uri = "https://wa.me/" + phone + "/?text=" + URLEncoder.encode(message, "utf-8");
        } catch (UnsupportedEncodingException e) {
            // On failure the link keeps the phone but drops the text, opening the chat without a
            // message.
            uri = "https://wa.me/" + phone;
        }

        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(activity.getResources().getColor(R.color.colorPrimary));
    }
}
