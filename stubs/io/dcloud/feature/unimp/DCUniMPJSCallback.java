/** Stand-in for the uni-MP SDK's DCUniMPJSCallback (io.dcloud.feature.unimp): the reply channel to a mini-program's JS, used here only as a type. Plain stand-in. */
package io.dcloud.feature.unimp;

public class DCUniMPJSCallback {
}
