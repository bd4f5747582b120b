/*
 * Holds what a dialog shows: an option list, a styled hint and per-option checked flags.
 */
package com.brivitro.zqprinter.model;

import android.text.SpannableString;

import java.util.ArrayList;

public class DialogState
{
    ArrayList<String> options;
    SpannableString   hint;
    /**
     * Defaults to two entries, both checked. setChecked swaps in any array without a length check,
     * and getChecked returns the array itself, so writes by a caller change this state.
     */
    boolean[] checked= new boolean[]{true, true};

    public ArrayList<String> getOptions()
    {
        return options;
    }

    public SpannableString getHint()
    {
        return hint;
    }

    public boolean[] getChecked()
    {
        return checked;
    }

    public void setOptions(ArrayList<String> options)
    {
        this.options=options;
    }

    public void setHint(SpannableString hint)
    {
        this.hint=hint;
    }

    public void setChecked(boolean[] checked)
    {
        this.checked=checked;
    }
}
