package ru.velsalin.gpsmonitorNew.presenter.typedefs;

import android.support.annotation.NonNull;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import ru.velsalin.gpsmonitorNew.presenter.Presenter;

/**
 * Text from the server that may hold HTML markup and links.
 */
public class HtmlText {

    private final String text;

    public HtmlText(String text) {
        this.text = text;
    }

    /**
     * The text with its markup applied. Links go to the presenter: "tel:" calls the number,
     * "mailto:" writes a mail, any other link is opened.
     */
    public CharSequence getSpanned(Presenter presenter) {
        if (text == null) return "";
        Spanned spanned = Html.fromHtml(text);
        SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
        for (URLSpan urlSpan : builder.getSpans(0, builder.length(), URLSpan.class)) {
            final String url = urlSpan.getURL();
            int start = builder.getSpanStart(urlSpan);
            int end = builder.getSpanEnd(urlSpan);
            builder.removeSpan(urlSpan);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (url.startsWith("tel:")) {
                        presenter.callPhone(url.substring(4));
                    } else if (url.startsWith("mailto:")) {
                        presenter.mailTo(url.substring(7));
                    } else {
                        presenter.openUrl(url);
                    }
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
