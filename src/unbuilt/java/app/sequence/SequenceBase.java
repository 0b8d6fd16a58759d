/*
 * An empty abstract class that adds nothing to b1_2; SequenceUtils extends it.
 */
package app.sequence;

import bb.b1_2;

public abstract class SequenceBase extends b1_2 {
}
