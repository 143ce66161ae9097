/*
 * Builds the dictionary preview cell on a bare FrameLayout and binds a presenter made with a
 * dynamic Proxy. The proxy counts calls to onExpandButtonClicked and ignores every other method. A
 * click on the expand button must reach the presenter exactly once.
 */
package com.meldelix.wwf3.dictionarypreview.ui;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import com.meldelix.robolectric.TestProgram;
import com.meldelix.wwf3.R;

import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The dictionary preview cell hands a tap on its expand button to its presenter. */
@RunWith(RobolectricTestRunner.class)
public class W3DictionaryPreviewViewHolderTest {

    @Test
    public void tappingTheExpandButtonExpandsTheDefinition() throws Exception {
        TestProgram.join();
        AtomicInteger expanded = new AtomicInteger();
        // The FrameLayout serves only as the cell's parent and is built on the Robolectric
        // application's context.
        W3DictionaryPreviewViewHolder cell = new W3DictionaryPreviewViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()));
        cell.bindPresenter((W3DictionaryPreviewViewHolder.Presenter) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {W3DictionaryPreviewViewHolder.Presenter.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onExpandButtonClicked")) {
                        expanded.incrementAndGet();
                    }
                    // A proxy returning null from a method with a boolean return type would throw
                    // when the null is unboxed, so boolean methods get false.
                    return method.getReturnType() == boolean.class ? false : null;
                }));

        cell.itemView.findViewById(R.id.definition_expand_button).performClick();
        // lets the tap's debouncing end, so later taps anywhere count again
        ShadowLooper.idleMainLooper();

        // One click must give exactly one call to onExpandButtonClicked.
        assertEquals(1, expanded.get());
    }
}
