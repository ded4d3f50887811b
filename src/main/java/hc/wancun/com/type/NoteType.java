/*
 * Flag separating a full note (1) from a short note (0).
 */
package hc.wancun.com.type;

public interface NoteType {
    //笔记
    int NOTE = 1;
    //短笔记
    int SHORT_NOTE = 0;
}
