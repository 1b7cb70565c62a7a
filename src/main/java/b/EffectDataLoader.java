/*
 * Builds a fixed set of per-slot lookup tables and applies the constructor arguments to inherited
 * position, scale, alpha and color fields. It then calls initialize(), loads effect data and an
 * image into a new EffectRenderer, and copies the renderer's effect and state. A load failure is
 * reported to the engine and construction still finishes.
 */
package b;

import app.Engine;

public final class EffectDataLoader extends BaseEffectTask {

  public EffectDataLoader(
    final int index, final short scale, final short alpha,
    final int rot, final int color
  ) {
    int dat;

    // Java zero-fills new arrays, so slots 0 to 5 stay 0 and only slots 6 to 11 are 1.
    final int[] flags = new int[12];
    flags[6] = 1;
    flags[7] = 1;
    flags[8] = 1;
    flags[9] = 1;
    flags[10] = 1;
    flags[11] = 1;
    mFlagsTable = flags;
    final int[] sizes = new int[12];
    sizes[3] = 7;
    sizes[4] = 7;
    sizes[5] = 7;
    sizes[6] = 8;
    sizes[7] = 8;
    sizes[8] = 8;
    sizes[9] = 9;
    sizes[10] = 9;
    sizes[11] = 9;
    mSizeTable = sizes;
    final int[] steps = new int[12];
    steps[3] = 10;
    steps[4] = 10;
    steps[5] = 10;
    steps[6] = 11;
    steps[7] = 11;
    steps[8] = 11;
    steps[9] = 12;
    steps[10] = 12;
    steps[11] = 12;
    mStepTable = steps;
    // Built but never stored.
    final int[] counts = new int[24];
    counts[2] = 1;
    counts[3] = 1;
    counts[4] = 4;
    counts[5] = 4;
    counts[6] = 6;
    counts[7] = 6;
    counts[8] = 8;
    counts[9] = 8;
    counts[10] = 25;
    counts[11] = 25;
    counts[12] = 26;
    counts[13] = 26;
    counts[14] = 28;
    counts[15] = 28;
    counts[16] = 30;
    counts[17] = 30;
    counts[18] = 32;
    counts[19] = 32;
    counts[20] = 2;
    counts[21] = 2;
    counts[22] = 1;
    counts[23] = 1;
    mLevelTable = new int[] {
      4, 4,  4, 5, 5,  5, 6, 6,  6, 6, 6, 6, 3, 3,  3, 2, 2,  2, 1, 1, 1
    };
    mWeightTable   = new int[] { 6, 6,  6, 3,  3, 3,  2, 2, 2, 1, 1, 1 };

    mIndex = index;

    // For example, scale 10 puts both offsets at 30.
    dat = scale + 20;
    mOffsetX = dat;
    mOffsetY = dat;
    // The three scale fields take alpha, and mAlpha takes rot.
    mScaleX = alpha;
    mScaleY = alpha;
    mScaleZ = alpha;
    mAlpha = rot;
    mColor = color;
    mDuration = 72;
    initialize();
    mRenderer = null;
    mRenderer = new EffectRenderer();
    final String path = new StringBuffer("/x")
        .append(ResourcePaths.prefix)
        .append("/effectdata/109").append("/data").toString();
    // If either read throws, the engine is notified with mDuration, which is 72. mEffect and
    // mState are still read from the renderer afterwards.
    try {
      mRenderer.load(path);
      mRenderer.image = XorImageLoader.loadImage("/effectdata/109/img.png");
    } catch (final Exception e) {
      Engine.getInstance().notifyFailure(mDuration);
    }
    mEffect = mRenderer.effect;
    mState = mRenderer.state;
    mMode = 2;
  }
}
