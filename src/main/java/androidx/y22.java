package androidx;

public enum y22 {
    PLAYING, PAUSED
}
