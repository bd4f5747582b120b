/*
 * Holds a single enabled flag that starts false and has no setter in this class.
 */
package com.brivitro.zqprinter.model.flag;

public class FlagState
{
    private boolean enabled;

    public boolean isEnabled()
    {
        return enabled;
    }

}
