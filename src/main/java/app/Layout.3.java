package app;

import app.main.Constants;

import javax.microedition.lcdui.Image;

public final class Layout implements Layoutable {

    public final void paint(GameGraphics g, int offsetX, int offsetY, int pointerSide) {
        if (popups.size() != 0) {
            // Everything below is drawn in popup-local coordinates. The matching negative
            // translate restores the caller's origin.
            g.translate(offsetX, offsetY);
            if (lines != null && lines.length != 0 && displayMode != 1) {
                int padding;
                // At zoom level 1 the box needs no vertical padding. Otherwise half of the 10
                // pixels shifts the box up.
                if (GameGraphics.zoomLevel == 1) {
                    padding = 0;
                } else {
                    padding = 10;
                }
                if (speaker.npc == null) {
                    PopupPainter.paintFrame(g, x, y, width, height, 16777215, false);
                } else {
                    BoxPainter.paint(g, x - 23, y - padding / 2, width + 15);
                }
                if (speaker.npc == null) {
                    Image image = pointerImage;
                    int transform;
                    if (pointerSide == 1) {
                        transform = 0;
                    } else {
                        transform = 2;
                    }
                    int pointerX;
                    if (pointerSide == 1) {
                        pointerX = -15;
                    } else {
                        pointerX = 20;
                    }
                    // Transform 2 is the MIDP mirror, so the 9x8 pointer faces the other way when
                    // pointerSide is not 1. Anchor 17 is TOP|HCENTER.
                    g.drawRegion(image, 0, 0, 9, 8, transform, pointerX - 3, anchorY - 20 + 2, 17);
                }
                // fontCode is declared outside the loop, so a code set by a "|" line carries over
                // to the following plain lines until another prefixed line changes it.
                int fontCode = -1;
                for (int index = 0; index < lines.length; index++) {
                    GameFont fallbackFont = GameFont.defaultFont;
                    String text = lines[index];
                    // A line starting with "|" carries a font code: "|code|text" or "|code|extra|text"
                    if (lines[index].startsWith("|")) {
                        String[] parts = TextUtil.split(lines[index], "|", 0);
                        if (parts.length == 3) {
                            text = parts[2];
                        }
                        if (parts.length == 4) {
                            text = parts[3];
                            // The parsed value is discarded, but a non-numeric third field still
                            // throws NumberFormatException here.
                            Integer.parseInt(parts[2]);
                        }
                        // parts[1] is parsed for every line starting with "|", so that field must
                        // be numeric or the paint aborts.
                        fontCode = Integer.parseInt(parts[1]);
                    }
                    GameFont font;
                    switch (fontCode) {
                        case -1:
                            font = GameFont.defaultFont;
                            break;
                        case 0:
                            font = GameFont.tagFont0;
                            break;
                        case 1:
                            font = GameFont.tagFont1;
                            break;
                        case 2:
                            font = GameFont.tagFont2;
                            break;
                        case 3:
                            font = GameFont.tagFont3;
                            break;
                        case 4:
                            font = GameFont.tagFont4;
                            break;
                        case 5:
                            font = GameFont.tagFont5;
                            break;
                        case 7:
                            font = GameFont.tagFont7;
                            break;
                        // Code 6 and any other unlisted code fall back to the default font.
                        default:
                            font = fallbackFont;
                            break;
                    }
                    if (speaker.npc == null) {
                        // The lines stack upward to end above anchorY. For example, with 3 lines
                        // and anchorY 100, line 0 is drawn at 100 - 15 - 36 - 9 = 40 and each
                        // later line 12 pixels lower.
                        font.drawString(g, text, 0, anchorY - 15 + index * 12 - lines.length * 12 - 9, 2);
                    } else {
                        int boxX = x - 23;
                        int boxY = y - padding / 2;
                        int barWidth;
                        // The bar is 3 pixels wider when BoxPainter.layoutMode is 1.
                        if (BoxPainter.layoutMode == 1) {
                            barWidth = width + 28;
                        } else {
                            barWidth = width + 25;
                        }
                        int boxHeight = height;
                        int hintSpace;
                        if (Constants.touchScreen) {
                            hintSpace = 0;
                        } else {
                            hintSpace = 14;
                        }
                        // On non-touch devices, 14 extra pixels leave room for the key hint drawn
                        // at y + height before the bar.
                        int barOffset = hintSpace + boxHeight + padding;
                        // progress bar under the box: background, then the filled part
                        g.setColor(4465169);
                        g.fillRect(boxX, boxY + barOffset, barWidth, 2);
                        // The filled width scales with progress, e.g. barWidth 100, currentValue
                        // 30, maxValue 120 gives 100 * 30 / 120 = 25.
                        int filled = barWidth * speaker.currentValue / speaker.maxValue;
                        int filledWidth = filled;
                        // A negative currentValue would give a negative width, so it is clamped to
                        // an empty bar.
                        if (filled < 0) {
                            filledWidth = 0;
                        }
                        g.setColor(43758);
                        g.fillRect(boxX, barOffset + boxY, filledWidth, 2);
                        if (speaker.currentValue == 0) {
                            return;
                        }
                        Npc npc = speaker.npc;
                        int avatarX = x;
                        int avatarY = y;
                        int halfHeight = height / 2;
                        ImageDrawer.drawImage(g,
                                Parts.all[npc.avatarId].frames[Npc.frameTable[0][0][0]].image,
                                avatarX + 5, avatarY + halfHeight, 0, 10);
                        if (GameGraphics.zoomLevel == 1) {
                            GameFont titleFont;
                            if (speaker.highlighted) {
                                titleFont = GameFont.specialNameFont;
                            } else {
                                titleFont = GameFont.nameFont;
                            }
                            titleFont.drawString(g, speaker.npc.name, x + 12, y + 3, 0);
                        } else {
                            GameFont titleFont;
                            if (speaker.highlighted) {
                                titleFont = GameFont.specialNameFont;
                            } else {
                                titleFont = GameFont.nameFont;
                            }
                            titleFont.drawString(g, speaker.npc.name, x + 12, y - 3, 0);
                        }
                        if (!Constants.touchScreen) {
                            // The hint names the chat key for the current keyboard type: # without
                            // a QWERTY keyboard, Y with one.
                            if (!InputConfig.qwertyKeyboard) {
                                GameFont.hintFont.drawString(g, "Nh\u1ea5n # \u0111\u1ec3 chat",
                                        x + width / 2 + 10, y + height, 2);
                            } else {
                                GameFont.hintFont.drawString(g, "Nh\u1ea5n Y \u0111\u1ec3 chat",
                                        x + width / 2 + 10, y + height, 2);
                            }
                        }
                        if (GameGraphics.zoomLevel != 1) {
                            // At other zoom levels the text is wrapped to 120 pixels and drawn in
                            // 12-pixel rows. Graphics state is reset afterwards.
                            String[] wrapped = GameFont.bodyFont.splitToLines(text, 120);
                            for (int row = 0; row < wrapped.length; row++) {
                                GameFont.bodyFont.drawString(g, wrapped[row], x + 12, y + 12 + row * 12 - 3, 0);
                            }
                            Constants.resetGraphics(g);
                        } else {
                            TextBox.draw(g, text, x + 14, y + height / 2 + 2, width - 16, height,
                                    GameFont.bodyFont);
                        }
                    }
                }
            }
            g.translate(-offsetX, -offsetY);
        }
    }
}
