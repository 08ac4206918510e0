/*
 * Maps stored face-check preferences to integer codes by comparing the saved text with localized
 * string resources. getDifficulty reads one level name from the default shared preferences and
 * returns 1 to 4, or -1. getSequencesInt reads a whitespace-separated action list from a private
 * preferences file named detectList and returns one code per entry.
 */
package com.lorvoza.app.payment.module.personal.face_recognition.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lorvoza.app.payment.R;

/**
 * Single-constant enum, so every caller shares INSTANCE; it holds no state, and each call rereads
 * the preferences.
 */
public enum  Settings {
    INSTANCE;

    public int getDifficulty(Context context){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The key is spelled comlexity; a missing value falls back to the normal string, which
        // yields 2.
        String complexity = sharedPreferences.getString("comlexity",context.getString(R.string.normal));
        if (context.getString(R.string.easy).equals(complexity)){
            return 1;
        }else if (context.getString(R.string.normal).equals(complexity)){
            return 2;
        }else if (context.getString(R.string.hard).equals(complexity)){
            return 3;
        }else if (context.getString(R.string.hell).equals(complexity)){
            return 4;
        }else{
            // Text matching none of the four strings returns -1.
            return -1;
        }
    }

    /***
     * 读取已保存的动作序列并转换为动作编码
     */
    public int[] getSequencesInt(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("detectList",Context.MODE_PRIVATE);
        String sequences = sharedPreferences.getString("detectList","BLINK");

        // Splits on runs of whitespace, so the blink string, a space and the nod string give {0,
        // 3}; an entry matching no resource keeps the array default 0.
        String[] list = sequences.split("\\s+");
        int[] sequencesInt = new int[list.length];
        for (int i = 0; i < list.length;i++){
            if (context.getString(R.string.blink).equals(list[i])){
                sequencesInt[i] = 0;
            }else if (context.getString(R.string.mouth).equals(list[i])){
                sequencesInt[i] = 1;
            }else if (context.getString(R.string.yaw).equals(list[i])){
                sequencesInt[i] = 2;
            }else if (context.getString(R.string.nod).equals(list[i])){
                sequencesInt[i] = 3;
            }
        }
        return sequencesInt;
    }

}
