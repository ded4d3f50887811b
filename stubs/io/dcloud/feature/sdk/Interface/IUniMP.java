/** Stand-in for the uni-MP SDK's IUniMP (io.dcloud.feature.sdk.Interface): a handle on an opened mini-program. */
package io.dcloud.feature.sdk.Interface;

public interface IUniMP {
    /** Closes the mini-program; returns whether it was open. */
    boolean closeUniMP();
}
