package com.talrimex.telenormywallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The cache format of the remote data (CachedRemoteLoader): a value written by KryoSerializer is
 * read back equal, also for AutoValue models (no no-argument constructor, never registered), and an
 * unreadable file gives null instead of an exception.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KryoSerializerTest {

    @Test
    public void cachedModelsAreReadBackAndBrokenCacheGivesNull() {
        List<ModelAdapters> value = new ArrayList<>();
        value.add(ModelAdapters.builder().setItem(ModelAdapters.ServiceItem.builder()
                .setName("Daily pass").setDescription("BKK").setCount(2).build()).build());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A fresh serializer reads the value back, so the round trip does not rely on state kept
        // by the writing instance.
        new KryoSerializer().serialize(value, out);

        List<?> read = new KryoSerializer().deserialize(new ByteArrayInputStream(out.toByteArray()), ArrayList.class);
        // The list and its models compare by value, so every field must survive the round trip.
        assertEquals(value, read);

        // A cache file cut short (e.g. the app stopped while writing it).
        byte[] truncated = Arrays.copyOf(out.toByteArray(), out.size() / 2);
        // Half the bytes: deserialize returns null instead of throwing, so a cut-short cache
        // counts as absent.
        assertNull(new KryoSerializer().deserialize(new ByteArrayInputStream(truncated), ArrayList.class));
    }
}
