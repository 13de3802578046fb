/*
 * Tests generated data-binding classes under Robolectric: an androidx binding holding its root and
 * views by id, a support-library binding holding an included layout's binding, and the errors
 * bind() throws when a root lacks the matching layout tag. The layouts are inflated without a
 * parent from the application context.
 */
package com.yy.leopard.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.yy.leopard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void androidxBindingHoldsRootTaggedAndIdViews() {
        FFriendBinding binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.f_friend, null, false);
        assertTrue(binding instanceof FFriendBindingImpl);
        assertTrue(binding.getRoot() instanceof RelativeLayout);
        assertEquals(R.id.recycler, binding.recyclerView.getId());
        assertSame(binding.getRoot().findViewById(R.id.tv_empty_publish), binding.emptyPublishText);
        // bound once: the same root gives the same binding back
        assertSame(binding, androidx.databinding.DataBindingUtil.bind(binding.getRoot()));
    }

    @Test
    public void supportBindingHoldsItsIncludedLayout() {
        ChatItemRedPacketsHolderBinding binding = android.databinding.DataBindingUtil.inflate(inflater,
                R.layout.chat_item_red_packets_holder, null, false);
        assertNotNull(binding.basePortrait);
        // The included portrait layout is exposed as its own binding, whose views are the ones
        // found in the outer root.
        assertSame(binding.getRoot().findViewById(R.id.iv_portrait), binding.basePortrait.portraitImage);
        assertSame(binding.getRoot().findViewById(R.id.tv_desc), binding.descText);
    }

    @Test
    public void rootWithoutItsLayoutTagIsRefused() {
        FrameLayout untagged = new FrameLayout(RuntimeEnvironment.getApplication());
        try {
            // With no tag at all, bind fails with a RuntimeException saying the view tag is wrong.
            ChatItemStatusTipBinding.bind(untagged);
            fail();
        } catch (RuntimeException expected) {
            assertTrue(expected.getMessage().contains("view tag isn't correct"));
        }
        // A tag naming another layout makes FFriendBinding.bind throw IllegalArgumentException,
        // whose message names f_friend.
        untagged.setTag("layout/a_main_0");
        try {
            FFriendBinding.bind(untagged);
            fail();
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().contains("f_friend"));
        }
    }
}
