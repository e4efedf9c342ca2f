package com.cysavan.starfall;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * Utility class to load entries of four integer fields from an asset file
 */
public class ConfigLoader {
    private ArrayList<ConfigEntry> entries;
    /**
     * Carries over between lines and between load calls until clear() resets it. A line
     * with fewer than four fields is continued by the next line's values.
     */
    private int fieldIndex;

    /**
     * Holds the four fields of one parsed entry
     */
    public class ConfigEntry {
        int x;
        int y;
        int width;
        int height;

        /**
         * Initialize x, y, width, height with zeros
         */
        public ConfigEntry() {
            x = 0;
            y = 0;
            width = 0;
            height = 0;
        }

        /**
         * Set value corresponding to fieldIndex
         *
         * @param fieldIndex   0 => x, 1 => y, 2 => width, 3 => height, other values are ignored
         * @param fieldInteger value to store into x, y, width or height respectively to fieldIndex
         */
        public void setField(int fieldIndex, int fieldInteger) {
            if (fieldIndex == 0)
                x = fieldInteger;
            if (fieldIndex == 1)
                y = fieldInteger;
            if (fieldIndex == 2)
                width = fieldInteger;
            if (fieldIndex == 3)
                height = fieldInteger;
        }
    }

    /**
     * Constructor to initialize ArrayList and start fieldIndex from the first field
     */
    public ConfigLoader() {
        entries = new ArrayList<ConfigEntry>();
        fieldIndex = 0;
    }

    /**
     * Parse line as fields x, y, width, height
     *
     * @param fieldStart starting index of the string just after '='
     * @param limit      terminal index, equals to string.length()
     * @param line       string containing key, '=', space and fields
     */
    private void parseLine(int fieldStart, int limit, String line) {
        int fieldEnd = fieldStart;
        // A field counts only when a space follows it; load appends one so the last field is read.
        // Two spaces in a row give an empty field, which parseInt rejects with a
        // NumberFormatException that load does not catch.
        for (fieldEnd = fieldStart; fieldEnd < limit; fieldEnd++) {
            if (line.charAt(fieldEnd) == ' ') {
                // A fifth field starts a new entry. For example, "k= 1 2 3 4 5" yields {1,2,3,4}
                // plus an entry with x=5.
                if (fieldIndex == 0) {
                    entries.add(new ConfigEntry());
                }
                entries.get(entries.size() - 1).setField(fieldIndex, Integer.parseInt((String) line.subSequence(fieldStart, fieldEnd)));

                fieldIndex++;
                if (fieldIndex > 3)
                    fieldIndex = 0;

                fieldStart = fieldEnd + 1;
            }
        }
    }

    /**
     * Remove all stored entries
     */
    public void clear() {
        entries.clear();
        fieldIndex = 0;
    }

    /**
     * Items count stored after reading frames
     *
     * @return size of ArrayList in this ConfigLoader
     */
    public int size() {
        return entries.size();
    }

    public ConfigEntry get(int index) {
        return entries.get(index);
    }


    /**
     * Read configuration file contained in assets path, loads entries from file into ConfigLoader structure.
     *
     * @param context  activity context holding assets
     * @param filePath relative path to file containing configuration
     */
    public void load(Context context, String filePath) {
        BufferedReader reader = null;
        try {
            // Asset text is decoded as UTF-8.
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(filePath), "UTF-8"));
            String line = null;
            while ((line = reader.readLine()) != null) {
                // reserve space for separation character
                line += " ";
                // read all characters until '=' met, after it space exists, so skip it
                for (int i = 0; i < line.length(); i++) {
                    if (line.charAt(i) == '=') {
                        // Skips '=' and exactly one following character, so one space after '=' is
                        // required. Only the first '=' counts, and lines without '=' are ignored.
                        int fieldStartIndex = i + 2;
                        parseLine(fieldStartIndex, line.length(), line);
                        break;
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            // On a read error the failure is printed and the entries already parsed are kept.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
