/*
 * Reads a text file from the app's assets into one string, returning an empty string if opening or
 * reading fails.
 */
package com.quavinor.android.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class IOUtils {
    public static String getFromAssets(Context context, String fileName){
        String result = "";
        try (InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open(fileName));
             BufferedReader bufReader = new BufferedReader(inputReader)) {
            String line="";
            // Lines are joined with no separator, so line breaks are lost: lines a and b give ab.
            while((line = bufReader.readLine()) != null)
                result += line ;
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }
}
