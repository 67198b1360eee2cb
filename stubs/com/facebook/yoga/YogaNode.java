/* Stand-in for Yoga, React Native's layout engine (not served): called members only. */
package com.facebook.yoga;

public abstract class YogaNode {
}
