/*
 * Makes a link span that ignores its URL on click and instead starts the activity class given to
 * the constructor, using the stored context; its link text is drawn without an underline.
 */
package wang.tidy.toolx.widgets;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NoLineUrlSpan<D extends AppCompatActivity> extends URLSpan {
    public final Context context;
    public final Class<D> activityClass;

    public NoLineUrlSpan(Context context, String linkText, Class<D> clazz) {
        // The link text is handed to URLSpan as its URL, so getURL() returns it even though
        // onClick never opens it.
        super(linkText);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(linkText, "linkText");
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        this.context = context;
        this.activityClass = clazz;
    }

    @Override
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        Intent intent = new Intent(context, activityClass);
        context.startActivity(intent);
    }
    
    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // The superclass sets the link colour and turns the underline on, so the underline must be
        // cleared after this call or it would come back.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
