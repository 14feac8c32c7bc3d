package com.dorvavo.app2.websupport;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The permission dialog lists one row a missing permission, titled with its label. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdapterPermissionTest {

    private TextView bind(AdapterPermission adapter, int position) {
        FrameLayout parent = new FrameLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                androidx.appcompat.R.style.Theme_AppCompat_Light));
        AdapterPermission.PermissionViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, position);
        return holder.itemView.findViewById(com.dorvavo.app2.R.id.title);
    }

    @Test
    public void eachLabelBecomesARow() {
        AdapterPermission adapter = new AdapterPermission(Arrays.asList("Device Location Permission", "Phone Contact Permission"));
        assertEquals(2, adapter.getItemCount());
        assertEquals("Phone Contact Permission", bind(adapter, 1).getText().toString());
    }

    @Test
    public void noListShowsNoRowsAndAnInvalidLabelKeepsTheLayoutsTitle() {
        assertEquals(0, new AdapterPermission(null).getItemCount());
        AdapterPermission adapter = new AdapterPermission(Arrays.asList("null"));
        assertEquals("Title", bind(adapter, 0).getText().toString());
        adapter.updateItems(Arrays.asList());
        assertEquals(0, adapter.getItemCount());
    }
}
