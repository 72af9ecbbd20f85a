// Stand-in for com.bumptech.glide.Priority (real name).
package com.bumptech.glide;

public enum Priority {
    IMMEDIATE, HIGH, NORMAL, LOW
}
