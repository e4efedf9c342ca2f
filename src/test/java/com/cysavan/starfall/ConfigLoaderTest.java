/*
 * Feeds region text to ConfigLoader through a mocked Context and AssetManager, then checks the x,
 * y, width and height of the entries it builds. load() wires getAssets().open("regions.txt") to an
 * in-memory UTF-8 stream, so the name passed to loader.load must match the mocked name; for any
 * other name Mockito's default return is null.
 */
package com.cysavan.starfall;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import android.content.Context;
import android.content.res.AssetManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * The rules of the region files' format.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigLoaderTest {

    private static ConfigLoader load(String text) throws IOException {
        Context context = mock(Context.class);
        AssetManager assets = mock(AssetManager.class);
        when(context.getAssets()).thenReturn(assets);
        when(assets.open("regions.txt")).thenReturn(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
        ConfigLoader loader = new ConfigLoader();
        loader.load(context, "regions.txt");
        return loader;
    }

    private static void assertEntry(ConfigLoader.ConfigEntry entry, int x, int y, int width, int height) {
        assertEquals(x, entry.x);
        assertEquals(y, entry.y);
        assertEquals(width, entry.width);
        assertEquals(height, entry.height);
    }

    @Test
    public void fifthFieldStartsANewEntryAndFieldsCarryOverBetweenLines() throws IOException {
        // The numbers after each '=' form one running sequence that is read four at a time: 1 2 3
        // 4 make entry 0, 5 starts entry 1, which takes 6 and 7 from the next line and 8 from the
        // third, and 9 to 12 fill entry 2.
        ConfigLoader loader = load("a= 1 2 3 4 5\nb= 6 7\nc= 8 9 10 11 12\n");
        assertEquals(3, loader.size());
        assertEntry(loader.get(0), 1, 2, 3, 4);
        assertEntry(loader.get(1), 5, 6, 7, 8);
        assertEntry(loader.get(2), 9, 10, 11, 12);
    }

    @Test
    public void lineWithoutEqualsIsSkipped() throws IOException {
        // The '#' line has no '=', so its four 99s never reach an entry and only the star line
        // counts.
        ConfigLoader loader = load("# 99 99 99 99\nstar= 0 64 128 128\n");
        assertEquals(1, loader.size());
        assertEntry(loader.get(0), 0, 64, 128, 128);
    }
}
