/*
 * Runs an 8x8 grid of Bubble cells for a match-three board. It fills cells with random colour
 * values, copies concentric square rings between ring arrays and the grid, and slides ring cells
 * in world units before re-bucketing them into slots. It also draws cells, applies tools on touch,
 * and clears vertical or horizontal runs of three. The pick methods set the shared scrolling flag
 * and timestamp. While that flag is set, addBall and the run scan in testMatrix do nothing, and
 * testMatrix clears the flag once more than one time unit has passed. A run is first marked with
 * state 1 and is cleared on a later testMatrix call only if all three cells are still marked.
 */
package com.valnotra.fruitblenderninja2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;

import java.util.Random;

public class Logic {
    /**
     * Milliseconds passed to Gdx.input.vibrate each time testMatrix clears a run of three, when
     * the vibration setting is on.
     */
    private static final int VIBRATION_EXPLOSION_DELAY = 300;

    /**
     * World units per cell. Ring corners, snapping and updateMatrix use multiples of it, and
     * rotate's speed must divide it.
     */
    int size = 45;
    /**
     * Holds the last explicit direction handed to rotate, so that later calls passing Auto keep
     * moving the same way.
     */
    LeftRight currentSwipeDirection = LeftRight.Right;
    /**
     * Count of colour values used for random fills: rnd.nextInt(9) + 1 yields 1 to 9. Value 0
     * marks an empty cell throughout this class.
     */
    int iGameColors = 9;
    /**
     * Chooses the spawn row for addBall: true uses the last second index (drawn highest by
     * drawMatrix, at y 190 + 7 * 51), false uses index 0.
     */
    private boolean gravity = true;
    /**
     * True from a pickCircleInMatrix or pickIntCircleInMatrix call until testMatrix times it out.
     * While true, addBall adds nothing and testMatrix skips the run scan.
     */
    private boolean scrolling = false;
    /**
     * Time passed to the last pick call, compared by testMatrix against the current time to end
     * scrolling.
     */
    private double scrollingTimeStamp = 0;
    /**
     * Collects the score balls spawned when runs are cleared; testMatrix adds a new one only when
     * ballExist reports no equal ball.
     */
    public FireBall fireballs = new FireBall();

    /**
     * Single random source for every colour drawn by initCircle, refreshCircle and addBall.
     */
    Random rnd = new Random();

    /**
     * Ring buffers sized to the perimeters of square rings of side 2, 4, 6 and 8 cells: a side-n
     * ring has 4 * (n - 1) cells, giving 4, 12, 20 and 28.
     */
    Bubble[] circle4 = new Bubble[4];
    Bubble[] circle12 = new Bubble[12];
    Bubble[] circle20 = new Bubble[20];
    Bubble[] circle28 = new Bubble[28];
    /**
     * In the shown code only its length, 8, is read, by addBall, as the grid size.
     */
    int[][] matrix = new int[8][8];
    Bubble[][] matrixB = new Bubble[8][8];

    /**
     * Writes a fresh random colour from 1 to iGameColors into every slot, overwriting what was
     * there.
     */
    public void initCircle(int[] points) {
        for (int i = 0; i < points.length; i++) {
            points[i] = rnd.nextInt(iGameColors) + 1;
        }
    }

    /**
     * Allocates a separate Bubble for each slot, so the ring entries share no object. Only value
     * is set; every other field keeps the Bubble defaults.
     */
    public void initCircleByColor(Bubble[] points, int color) {
        for (int i = 0; i < points.length; i++) {
            Bubble bubble = new Bubble();
            bubble.value = color;
            points[i] = bubble;
        }
    }

    /**
     * Unlike initCircle, this fills only the empty (0) slots and keeps the existing colours.
     */
    public void refreshCircle(int[] points) {
        for (int i = 0; i < points.length; i++) {
            if (points[i] == 0) {
                points[i] = rnd.nextInt(iGameColors) + 1;
            }
        }
    }

    /**
     * Adds at most one random colour to the spawn row chosen by gravity. A random column is tried
     * first. If that cell is occupied, the first empty spawn cell found from index 0 upward is
     * used instead. If the whole spawn row is full, nothing changes. Resetting state to 0 drops
     * any pressed mark left on the reused cell.
     */
    public void addBall(Bubble[][] bubbles) {
        if (!scrolling) {
            int x = rnd.nextInt(matrix.length);
            if (gravity) {
                // Fallback scan: with column 5 occupied and columns 0 to 2 empty, the new colour
                // goes to column 0, not to the nearest free column.
                if (bubbles[x][matrix.length - 1].value != 0) {
                    for (int y = 0; y < matrix.length; y++) {
                        if (bubbles[y][matrix.length - 1].value == 0) {
                            bubbles[y][matrix.length - 1].value = rnd.nextInt(iGameColors) + 1;
                            bubbles[y][matrix.length - 1].state = 0;
                            return;
                        }
                    }
                } else {
                    bubbles[x][matrix.length - 1].value = rnd.nextInt(iGameColors) + 1;
                    bubbles[x][matrix.length - 1].state = 0;
                }
            } else {
                // Same selection as the gravity branch, but on the spawn row at second index 0.
                if (bubbles[x][0].value != 0) {
                    for (int y = 0; y < matrix.length; y++) {
                        if (bubbles[y][0].value == 0) {
                            bubbles[y][0].value = rnd.nextInt(iGameColors) + 1;
                            bubbles[y][0].state = 0;
                            return;
                        }
                    }
                } else {
                    bubbles[x][0].value = rnd.nextInt(iGameColors) + 1;
                    bubbles[x][0].state = 0;
                }
            }
        }
    }

    /**
     * Shifts every reference one index toward 0 and wraps the first to the end, e.g. [a, b, c, d]
     * becomes [b, c, d, a]. Bubbles are moved, not copied. The array must be non-empty, or
     * circle[0] throws.
     */
    public void rotateCircleRight(Bubble[] circle) {
        Bubble sub = circle[0];
        for (int i = 0; i < circle.length - 1; i++) {
            circle[i] = circle[i + 1];
        }
        circle[circle.length - 1] = sub;
    }

    /**
     * Mirror of rotateCircleRight: [a, b, c, d] becomes [d, a, b, c]. It has the same non-empty
     * requirement.
     */
    public void rotateCircleLeft(Bubble[] circle) {
        Bubble sub = circle[circle.length - 1];
        for (int i = circle.length - 1; i > 0; i--) {
            circle[i] = circle[i - 1];
        }
        circle[0] = sub;
    }

    /**
     * Must run before any other grid method, since every other method dereferences cells without a
     * null check. It gives every cell a new empty Bubble with value 0 and state 0.
     */
    public void initMatrix(Bubble[][] matrix) {
        for (int i = 0; i < matrix.length; i++) {
            for (int j = 0; j < matrix[0].length; j++) {
                matrix[i][j] = new Bubble();
                matrix[i][j].value = 0;
                matrix[i][j].state = 0;
            }
        }
    }

    /**
     * Draws by grid index, ignoring world positions: cell (i, j) goes at (35 + i * 51, 190 + j *
     * 51), so (2, 3) lands at (137, 343). Values 1 and 3 use animation frames at stateTime, values
     * 2 and 4 to 16 use their textures, and 0 or any other value draws no fruit. Bold cells are
     * stretched to 65x65. Both loops use bubbles.length, so the grid must be square.
     */
    public void drawMatrix(Bubble[][] bubbles,
                           SpriteBatch spriteBatch, Animation bubble, Animation bubble3,
                           Animation pressedAnimation, Texture bubble2,
                           Texture bubble4, Texture bubble5, Texture bubble6, Texture bubble7,
                           Texture bubble8, Texture bubble9, Texture tool, Texture bubble10,
                           Texture bubble11, Texture bubble12, Texture bubble13, Texture bubble14,
                           Texture bubble15, Texture bubble16, float stateTime) {
        for (int i = 0; i < bubbles.length; i++) {
            for (int j = 0; j < bubbles.length; j++) {
                switch (bubbles[i][j].value) {
                    case 1:
                        if (bubbles[i][j].bold)
                            spriteBatch.draw((TextureRegion) bubble.getKeyFrame(stateTime), 35 + i * 51, 190 + j * 51, 65, 65);
                        else
                            spriteBatch.draw((TextureRegion) bubble.getKeyFrame(stateTime), 35 + i * 51, 190 + j * 51);
                        break;
                    case 2:
                        if (bubbles[i][j].bold)
                            spriteBatch.draw(bubble2, 35 + i * 51, 190 + j * 51, 65, 65);
                        else
                            spriteBatch.draw(bubble2, 35 + i * 51, 190 + j * 51);
                        break;
                    case 3:
                        if (bubbles[i][j].bold)
                            spriteBatch.draw((TextureRegion) bubble3.getKeyFrame(stateTime), 35 + i * 51, 190 + j * 51, 65, 65);
                        else
                            spriteBatch.draw((TextureRegion) bubble3.getKeyFrame(stateTime), 35 + i * 51, 190 + j * 51);
                        break;
                    case 4:
                        if (bubbles[i][j].bold)
                            spriteBatch.draw(bubble4, 35 + i * 51, 190 + j * 51, 65, 65);
                        else
                            spriteBatch.draw(bubble4, 35 + i * 51, 190 + j * 51);
                        break;
                    case 5:
                        if (bubbles[i][j].bold)
                            spriteBatch.draw(bubble5, 35 + i * 51, 190 + j * 51, 65, 65);
                        else
                            spriteBatch.draw(bubble5, 35 + i * 51, 190 + j * 51);
                        break;
                    case 6:
                        if (bubbles[i][j].bold)
                            spriteBatch.draw(bubble6, 35 + i * 51, 190 + j * 51, 65, 65);
                        else
                            spriteBatch.draw(bubble6, 35 + i * 51, 190 + j * 51);
                        break;
                    case 7:
                        if (bubbles[i][j].bold)
                            spriteBatch.draw(bubble7, 35 + i * 51, 190 + j * 51, 65, 65);
                        else
                            spriteBatch.draw(bubble7, 35 + i * 51, 190 + j * 51);
                        break;
                    case 8:
                        if (bubbles[i][j].bold)
                            spriteBatch.draw(bubble8, 35 + i * 51, 190 + j * 51, 65, 65);
                        else
                            spriteBatch.draw(bubble8, 35 + i * 51, 190 + j * 51);
                        break;
                    case 9:
                        if (bubbles[i][j].bold)
                            spriteBatch.draw(bubble9, 35 + i * 51, 190 + j * 51, 65, 65);
                        else
                            spriteBatch.draw(bubble9, 35 + i * 51, 190 + j * 51);
                        break;
                    case 10:
                        if (bubbles[i][j].bold)
                            spriteBatch.draw(bubble10, 35 + i * 51, 190 + j * 51, 65, 65);
                        else
                            spriteBatch.draw(bubble10, 35 + i * 51, 190 + j * 51);
                        break;
                    case 11:
                        if (bubbles[i][j].bold)
                            spriteBatch.draw(bubble11, 35 + i * 51, 190 + j * 51, 65, 65);
                        else
                            spriteBatch.draw(bubble11, 35 + i * 51, 190 + j * 51);
                        break;
                    case 12:
                        if (bubbles[i][j].bold)
                            spriteBatch.draw(bubble12, 35 + i * 51, 190 + j * 51, 65, 65);
                        else
                            spriteBatch.draw(bubble12, 35 + i * 51, 190 + j * 51);
                        break;
                    case 13:
                        if (bubbles[i][j].bold)
                            spriteBatch.draw(bubble13, 35 + i * 51, 190 + j * 51, 65, 65);
                        else
                            spriteBatch.draw(bubble13, 35 + i * 51, 190 + j * 51);
                        break;
                    case 14:
                        if (bubbles[i][j].bold)
                            spriteBatch.draw(bubble14, 35 + i * 51, 190 + j * 51, 65, 65);
                        else
                            spriteBatch.draw(bubble14, 35 + i * 51, 190 + j * 51);
                        break;
                    case 15:
                        if (bubbles[i][j].bold)
                            spriteBatch.draw(bubble15, 35 + i * 51, 190 + j * 51, 65, 65);
                        else
                            spriteBatch.draw(bubble15, 35 + i * 51, 190 + j * 51);
                        break;
                    case 16:
                        if (bubbles[i][j].bold)
                            spriteBatch.draw(bubble16, 35 + i * 51, 190 + j * 51, 65, 65);
                        else
                            spriteBatch.draw(bubble16, 35 + i * 51, 190 + j * 51);
                        break;
                }
                // Drawn after the fruit so the tool overlay sits on top of any bold cell.
                if (bubbles[i][j].bold)
                    spriteBatch.draw(tool, 35 + i * 51, 190 + j * 51, 65, 65);
                // Drawn last so the pressed animation for a run marked by testMatrix covers both
                // fruit and tool overlay.
                if (bubbles[i][j].state == 1) {
                    spriteBatch.draw((TextureRegion) pressedAnimation.getKeyFrame(stateTime), 35 + i * 51, 190 + j * 51);
                }
            }
        }
    }

    /**
     * Rebuilds the grid by bucketing each Bubble under its world position divided by size with
     * integer division. With size 45, worldX 90 and worldY 135 go to slot [2][3], and worldX 100
     * also maps to column 2. Coordinates must stay in 0 to 359, or the index goes out of range.
     * Filling a separate array first keeps earlier moves from overwriting cells not yet read. The
     * result is a permutation of the grid only when every cell maps to a distinct slot.
     */
    public void updateMatrix(Bubble[][] bubbles) {
        Bubble[][] bubblesUpdated = new Bubble[bubbles.length][bubbles.length];
        for (int i = 0; i < bubbles.length; i++) {
            for (int j = 0; j < bubbles.length; j++) {
                int x = bubbles[i][j].worldX / size;
                int y = bubbles[i][j].worldY / size;
                bubblesUpdated[x][y] = bubbles[i][j];
            }
        }
        // Copies references back into the caller's array, because the caller keeps the original
        // outer array, not bubblesUpdated.
        for (int i = 0; i < bubbles.length; i++) {
            for (int j = 0; j < bubbles.length; j++) {
                bubbles[i][j] = bubblesUpdated[i][j];
            }
        }
    }

    /**
     * Inverse of updateMatrix: snaps every cell to its slot, so [3][5] gets world (135, 225). It
     * is applied to the whole grid, including cells not on any ring.
     */
    public void updateMatrixWorldPositions(Bubble[][] bubbles) {
        for (int i = 0; i < bubbles.length; i++) {
            for (int j = 0; j < bubbles.length; j++) {
                bubbles[i][j].worldX = i * size;
                bubbles[i][j].worldY = j * size;
            }
        }
    }

    /**
     * Places cells by world position rather than grid index: screen = round(world * 1.15) + shift.
     * World 45 becomes 52 + 30 = 82 on x and 52 + 185 = 237 on y, so one 45-unit cell spans about
     * 52 pixels, close to drawMatrix's 51. Value 16 draws bubble17 and value 17 draws bubble16.
     * Bold and pressed overlays follow the same rules as drawMatrix.
     */
    public void drawMatrixAtWorldPositions(Bubble[][] bubbles,
                            SpriteBatch spriteBatch, Animation bubble, Animation bubble3,
                            Animation pressedAnimation, Texture bubble2,
                            Texture bubble4, Texture bubble5, Texture bubble6, Texture bubble7,
                            Texture bubble8, Texture bubble9, Texture boldTexture, Texture bubble10,
                            Texture bubble11, Texture bubble12, Texture bubble13, Texture bubble14,
                            Texture bubble15, Texture bubble16, Texture bubble17, float stateTime) {
        for (int i = 0; i < bubbles.length; i++) {
            for (int j = 0; j < bubbles.length; j++) {
                int shiftX = 30;
                int shiftY = 185;
                // The shifts are local constants, so moving the board on screen means editing
                // these two lines.
                int x = Math.round(bubbles[i][j].worldX * 1.15f) + shiftX;
                int y = Math.round(bubbles[i][j].worldY * 1.15f) + shiftY;
                switch (bubbles[i][j].value) {
                    case 1:
                        if (bubbles[i][j].bold) {
                            spriteBatch.draw((TextureRegion) bubble.getKeyFrame(stateTime), x, y, 65, 65);
                        } else
                            spriteBatch.draw((TextureRegion) bubble.getKeyFrame(stateTime), x, y);
                        break;
                    case 2:
                        if (bubbles[i][j].bold)
                            spriteBatch.draw(bubble2, x, y, 65, 65);
                        else
                            spriteBatch.draw(bubble2, x, y);
                        break;
                    case 3:
                        if (bubbles[i][j].bold)
                            spriteBatch.draw((TextureRegion) bubble3.getKeyFrame(stateTime), x, y, 65, 65);
                        else
                            spriteBatch.draw((TextureRegion) bubble3.getKeyFrame(stateTime), x, y);
                        break;
                    case 4:
                        if (bubbles[i][j].bold)
                            spriteBatch.draw(bubble4, x, y, 65, 65);
                        else
                            spriteBatch.draw(bubble4, x, y);
                        break;
                    case 5:
                        if (bubbles[i][j].bold)
                            spriteBatch.draw(bubble5, x, y, 65, 65);
                        else
                            spriteBatch.draw(bubble5, x, y);
                        break;
                    case 6:
                        if (bubbles[i][j].bold)
                            spriteBatch.draw(bubble6, x, y, 65, 65);
                        else
                            spriteBatch.draw(bubble6, x, y);
                        break;
                    case 7:
                        if (bubbles[i][j].bold)
                            spriteBatch.draw(bubble7, x, y, 65, 65);
                        else
                            spriteBatch.draw(bubble7, x, y);
                        break;
                    case 8:
                        if (bubbles[i][j].bold)
                            spriteBatch.draw(bubble8, x, y, 65, 65);
                        else
                            spriteBatch.draw(bubble8, x, y);
                        break;
                    case 9:
                        if (bubbles[i][j].bold)
                            spriteBatch.draw(bubble9, x, y, 65, 65);
                        else
                            spriteBatch.draw(bubble9, x, y);
                        break;
                    case 10:
                        if (bubbles[i][j].bold)
                            spriteBatch.draw(bubble10, x, y, 65, 65);
                        else
                            spriteBatch.draw(bubble10, x, y);
                        break;
                    case 11:
                        if (bubbles[i][j].bold)
                            spriteBatch.draw(bubble11, x, y, 65, 65);
                        else
                            spriteBatch.draw(bubble11, x, y);
                        break;
                    case 12:
                        if (bubbles[i][j].bold)
                            spriteBatch.draw(bubble12, x, y, 65, 65);
                        else
                            spriteBatch.draw(bubble12, x, y);
                        break;
                    case 13:
                        if (bubbles[i][j].bold)
                            spriteBatch.draw(bubble13, x, y, 65, 65);
                        else
                            spriteBatch.draw(bubble13, x, y);
                        break;
                    case 14:
                        if (bubbles[i][j].bold)
                            spriteBatch.draw(bubble14, x, y, 65, 65);
                        else
                            spriteBatch.draw(bubble14, x, y);
                        break;
                    case 15:
                        if (bubbles[i][j].bold)
                            spriteBatch.draw(bubble15, x, y, 65, 65);
                        else
                            spriteBatch.draw(bubble15, x, y);
                        break;
                    case 16:
                        if (bubbles[i][j].bold)
                            spriteBatch.draw(bubble17, x, y, 65, 65);
                        else
                            spriteBatch.draw(bubble17, x, y);
                        break;
                    case 17:
                        if (bubbles[i][j].bold)
                            spriteBatch.draw(bubble16, x, y, 65, 65);
                        else
                            spriteBatch.draw(bubble16, x, y);
                        break;
                }
                if (bubbles[i][j].bold)
                    spriteBatch.draw(boldTexture, x, y, 65, 65);
                if (bubbles[i][j].state == 1)
                    spriteBatch.draw((TextureRegion) pressedAnimation.getKeyFrame(stateTime), x, y);
            }
        }
    }

    /**
     * Advances every cell tagged with trajectoryNumber by speed world units along the perimeter of
     * ring k, whose corners sit at k * size and (7 - k) * size. Each cell takes the first edge
     * test that holds. Corners are recognised only by exact equality, so a cell turns only when it
     * lands exactly on a corner. With size 45 and speed 15 on ring 0, (300, 0) moves to (315, 0),
     * and the next call takes it to (315, 15). Trajectory values outside 0 to 3 are ignored.
     */
    public void rotate(Bubble[][] bubbles, int trajectoryNumber, LeftRight direction, int speed) {
        // Auto resolves to the remembered direction, and any explicit direction replaces the
        // remembered one for later Auto calls.
        if (direction != LeftRight.Auto)
            currentSwipeDirection = direction;
        else
            direction = currentSwipeDirection;
        for (int i = 0; i < bubbles.length; i++) {
            for (int j = 0; j < bubbles.length; j++) {
                // Tags are written by pickCircleInMatrix and pickIntCircleInMatrix, so only cells
                // placed by one of them move.
                if (trajectoryNumber == bubbles[i][j].trajectory) {
                    switch (bubbles[i][j].trajectory) {
                        case 0:
                            bubbles[i][j].bold = true;
                            // Right travels the bottom edge toward larger x, then the right edge
                            // up, the top edge back, and the left edge down.
                            if (direction == LeftRight.Right) {
                                if (bubbles[i][j].worldY == 0 && bubbles[i][j].worldX < size * 7) {
                                    bubbles[i][j].worldX += speed;
                                } else if (bubbles[i][j].worldX == size * 7 && bubbles[i][j].worldY < size * 7) {
                                    bubbles[i][j].worldY += speed;
                                } else if (bubbles[i][j].worldY == size * 7 && bubbles[i][j].worldX > 0) {
                                    bubbles[i][j].worldX -= speed;
                                } else if (bubbles[i][j].worldY > 0 && bubbles[i][j].worldX == 0) {
                                    bubbles[i][j].worldY -= speed;
                                }
                            }
                            // Left travels the same ring in the opposite order: bottom edge toward
                            // smaller x, then the left edge up, the top edge forward, and the
                            // right edge down.
                            if (direction == LeftRight.Left) {
                                if (bubbles[i][j].worldY == 0 && bubbles[i][j].worldX > 0) {
                                    bubbles[i][j].worldX -= speed;
                                } else if (bubbles[i][j].worldX == 0 && bubbles[i][j].worldY < size * 7) {
                                    bubbles[i][j].worldY += speed;
                                } else if (bubbles[i][j].worldY == size * 7 && bubbles[i][j].worldX < size * 7) {
                                    bubbles[i][j].worldX += speed;
                                } else if (bubbles[i][j].worldY > 0 && bubbles[i][j].worldX == size * 7) {
                                    bubbles[i][j].worldY -= speed;
                                }
                            }
                            break;
                        // Ring 1 uses corners at 45 and 270 for size 45; otherwise it follows the
                        // same edge tests as ring 0.
                        case 1:
                            bubbles[i][j].bold = true;
                            if (direction == LeftRight.Right) {
                                if (bubbles[i][j].worldY == size && bubbles[i][j].worldX < size * 6) {
                                    bubbles[i][j].worldX += speed;
                                } else if (bubbles[i][j].worldX == size * 6 && bubbles[i][j].worldY < size * 6) {
                                    bubbles[i][j].worldY += speed;
                                } else if (bubbles[i][j].worldY == size * 6 && bubbles[i][j].worldX > size) {
                                    bubbles[i][j].worldX -= speed;
                                } else if (bubbles[i][j].worldY > size && bubbles[i][j].worldX == size) {
                                    bubbles[i][j].worldY -= speed;
                                }
                            }
                            if (direction == LeftRight.Left) {
                                if (bubbles[i][j].worldY == size && bubbles[i][j].worldX > size) {
                                    bubbles[i][j].worldX -= speed;
                                } else if (bubbles[i][j].worldX == size && bubbles[i][j].worldY < size * 6) {
                                    bubbles[i][j].worldY += speed;
                                } else if (bubbles[i][j].worldY == size * 6 && bubbles[i][j].worldX < size * 6) {
                                    bubbles[i][j].worldX += speed;
                                } else if (bubbles[i][j].worldY > size && bubbles[i][j].worldX == size * 6) {
                                    bubbles[i][j].worldY -= speed;
                                }
                            }
                            break;
                        // Ring 2 uses corners at 2 * size and 5 * size.
                        case 2:
                            bubbles[i][j].bold = true;
                            if (direction == LeftRight.Right) {
                                if (bubbles[i][j].worldY == size * 2 && bubbles[i][j].worldX < size * 5) {
                                    bubbles[i][j].worldX += speed;
                                } else if (bubbles[i][j].worldX == size * 5 && bubbles[i][j].worldY < size * 5) {
                                    bubbles[i][j].worldY += speed;
                                } else if (bubbles[i][j].worldY == size * 5 && bubbles[i][j].worldX > size * 2) {
                                    bubbles[i][j].worldX -= speed;
                                } else if (bubbles[i][j].worldY > size * 2 && bubbles[i][j].worldX == size * 2) {
                                    bubbles[i][j].worldY -= speed;
                                }
                            }
                            if (direction == LeftRight.Left) {
                                if (bubbles[i][j].worldY == size * 2 && bubbles[i][j].worldX > size * 2) {
                                    bubbles[i][j].worldX -= speed;
                                } else if (bubbles[i][j].worldX == size * 2 && bubbles[i][j].worldY < size * 5) {
                                    bubbles[i][j].worldY += speed;
                                } else if (bubbles[i][j].worldY == size * 5 && bubbles[i][j].worldX < size * 5) {
                                    bubbles[i][j].worldX += speed;
                                } else if (bubbles[i][j].worldY > size * 2 && bubbles[i][j].worldX == size * 5) {
                                    bubbles[i][j].worldY -= speed;
                                }
                            }
                            break;
                        // Ring 3 is the innermost 2x2 ring, with corners at 3 * size and 4 * size,
                        // so each edge is one step of size long.
                        case 3:
                            bubbles[i][j].bold = true;
                            if (direction == LeftRight.Right) {
                                if (bubbles[i][j].worldY == size * 3 && bubbles[i][j].worldX < size * 4) {
                                    bubbles[i][j].worldX += speed;
                                } else if (bubbles[i][j].worldX == size * 4 && bubbles[i][j].worldY < size * 4) {
                                    bubbles[i][j].worldY += speed;
                                } else if (bubbles[i][j].worldY == size * 4 && bubbles[i][j].worldX > size * 3) {
                                    bubbles[i][j].worldX -= speed;
                                } else if (bubbles[i][j].worldY > size * 3 && bubbles[i][j].worldX == size * 3) {
                                    bubbles[i][j].worldY -= speed;
                                }
                            }
                            if (direction == LeftRight.Left) {
                                if (bubbles[i][j].worldY == size * 3 && bubbles[i][j].worldX > size * 3) {
                                    bubbles[i][j].worldX -= speed;
                                } else if (bubbles[i][j].worldX == size * 3 && bubbles[i][j].worldY < size * 4) {
                                    bubbles[i][j].worldY += speed;
                                } else if (bubbles[i][j].worldY == size * 4 && bubbles[i][j].worldX < size * 4) {
                                    bubbles[i][j].worldX += speed;
                                } else if (bubbles[i][j].worldY > size * 3 && bubbles[i][j].worldX == size * 4) {
                                    bubbles[i][j].worldY -= speed;
                                }
                            }
                            break;
                    }
                }
            }
        }
    }

    /**
     * Does nothing unless levels.usingTools is set. Hit boxes follow drawMatrix's grid layout and
     * take their size from toolSizeTexture: with a 65-pixel-wide texture, column 1 spans x 86 to
     * 151. A hit on a non-empty cell makes it bold. Values 1, 4, 6 and 7 change to a level product
     * value only when the matching tool is current, playing a sound either way. Other values are
     * only made bold.
     */
    public void changeMatrixObjectByTouch(Bubble[][] bubbles, Vector3 touchPoint, Texture toolSizeTexture,
                                          Levels levels, Sound selectInventorySound, Sound pressInventorySound, Sound failToolSound) {
        if (!levels.usingTools) return;
        for (int i = 0; i < bubbles.length; i++) {
            for (int j = 0; j < bubbles.length; j++) {
                int left = 35 + i * 51;
                int right = 35 + i * 51 + toolSizeTexture.getWidth();
                int bottom = 190 + j * 51;
                int top = 190 + j * 51 + toolSizeTexture.getHeight();
                if (touchPoint.x >= left && touchPoint.x <= right &&
                        touchPoint.y >= bottom && touchPoint.y <= top) {
                    // Empty cells take no tool and stay non-bold, even when touched.
                    if (bubbles[i][j].value != 0) {
                        bubbles[i][j].bold = true;
                        switch (bubbles[i][j].value) {
                            case 1:
                                if (levels.currentTool == levels.juicerTool) {
                                    bubbles[i][j].value = levels.orangejuice;
                                    pressInventorySound.play();
                                } else {
                                    failToolSound.play();
                                }
                                break;
                            case 4:
                                if (levels.currentTool == levels.knifeTool) {
                                    bubbles[i][j].value = levels.bananaslices;
                                    selectInventorySound.play();
                                } else {
                                    failToolSound.play();
                                }
                                break;
                            case 6:
                                if (levels.currentTool == levels.hammerTool) {
                                    bubbles[i][j].value = levels.coconutcrush;
                                    selectInventorySound.play();
                                } else {
                                    failToolSound.play();
                                }
                                break;
                            case 7:
                                if (levels.currentTool == levels.blenderTool) {
                                    bubbles[i][j].value = levels.blackberryyogurt;
                                    pressInventorySound.play();
                                } else {
                                    failToolSound.play();
                                }
                                break;
                        }
                    }
                    // Leaves only the j loop after the first hit in this column, so later columns
                    // are still tested against the same point.
                    break;
                }
            }
        }
    }

    /**
     * Writes each ring entry into the grid as a tagged, bold cell that keeps the entry's world
     * position, so rotate can move it. It also sets scrolling and scrollingTimeStamp. The grid is
     * indexed as bubbles[y][x], with the walk's y as the first index. The ring length must equal 4
     * * (step - 1), matching the 4, 12, 20 and 28 buffers for steps 2, 4, 6 and 8.
     */
    public void pickCircleInMatrix(Bubble[] circle, Bubble[][] bubbles, int start, int step, int timeStamp, int trajectoryNumber) {
        scrolling = true;
        scrollingTimeStamp = timeStamp;
        int x = start;
        int y = x;
        int state = 0;
        // Walks the square ring whose corner is (start, start) and whose side is step cells long
        for (int i = 0; i < circle.length; i++) {
            // The position advances before each write, so entry 0 lands one cell past the corner
            // and the corner itself is written last. For start 0 and step 2, the writes go to
            // [0][1], [1][1], [1][0] and [0][0].
            if (x == start + step - 1 && state == 0) {
                state = 1;
            }
            if (y == start + step - 1 && state == 1) {
                state = 2;
            }
            if (x == start && state == 2) {
                state = 3;
            }
            switch (state) {
                case 0:
                    x++;
                    break;
                case 1:
                    y++;
                    break;
                case 2:
                    x--;
                    break;
                case 3:
                    y--;
                    break;
            }
            // These writes replace value and position on the existing grid Bubble rather than
            // swapping objects in.
            bubbles[y][x].trajectory = trajectoryNumber;
            bubbles[y][x].value = circle[i].value;
            bubbles[y][x].worldX = circle[i].worldX;
            bubbles[y][x].worldY = circle[i].worldY;
            bubbles[y][x].bold = true;
            bubbles[y][x].timeStamp = timeStamp;
        }
    }

    /**
     * Walks the same ring as pickCircleInMatrix but takes raw colour values, leaving the targeted
     * cells' world positions alone until the final snap. It sets the same scrolling state.
     */
    public void pickIntCircleInMatrix(int[] circle, Bubble[][] bubbles, int start, int step,
                                      int timeStamp, int trajectoryNumber) {
        scrolling = true;
        scrollingTimeStamp = timeStamp;
        int x = start;
        int y = x;
        int state = 0;
        for (int i = 0; i < circle.length; i++) {
            if (x == start + step - 1 && state == 0) {
                state = 1;
            }
            if (y == start + step - 1 && state == 1) {
                state = 2;
            }
            if (x == start && state == 2) {
                state = 3;
            }
            switch (state) {
                case 0:
                    x++;
                    break;
                case 1:
                    y++;
                    break;
                case 2:
                    x--;
                    break;
                case 3:
                    y--;
                    break;
            }
            bubbles[y][x].trajectory = trajectoryNumber;
            bubbles[y][x].value = circle[i];
            bubbles[y][x].bold = true;
            bubbles[y][x].timeStamp = timeStamp;
        }
        // Snaps the whole grid, not just this ring, so any cell still mid-rotation elsewhere is
        // put back on its slot.
        updateMatrixWorldPositions(bubbles);
    }

    /**
     * Returns true when any element sits away from its snapped position i * size, j * size, using
     * the i and j that unpackCircleFromMatrix recorded. An empty array returns false. Every
     * element is checked even after a mismatch is found.
     */
    public boolean trajectoryNeededRotation(Bubble[] bubblesInTrajectory){
        boolean isNeededRotation = false;
        for (int i = 0; i < bubblesInTrajectory.length; i++){
            if (bubblesInTrajectory[i].worldX != bubblesInTrajectory[i].i*size ||
                    bubblesInTrajectory[i].worldY != bubblesInTrajectory[i].j*size)
                isNeededRotation = true;
        }
        return isNeededRotation;
    }

    /**
     * Reads a ring back out of the grid in the same order pickCircleInMatrix writes it, so a pick
     * followed by an unpack with equal start and step restores the entry order. The circle entries
     * must already exist, e.g. from initCircleByColor, because only their fields are set. The
     * recorded i is the first grid index (y) and j is the second (x).
     */
    public void unpackCircleFromMatrix(Bubble[] circle, Bubble[][] bubbles, int start, int step) {
        int x = start;
        int y = x;
        int state = 0;
        for (int i = 0; i < circle.length; i++) {
            if (x == start + step - 1 && state == 0) {
                state = 1;
            }
            if (y == start + step - 1 && state == 1) {
                state = 2;
            }
            if (x == start && state == 2) {
                state = 3;
            }
            switch (state) {
                case 0:
                    x++;
                    break;
                case 1:
                    y++;
                    break;
                case 2:
                    x--;
                    break;
                case 3:
                    y--;
                    break;
            }
            circle[i].value = bubbles[y][x].value;
            circle[i].worldX = bubbles[y][x].worldX;
            circle[i].worldY = bubbles[y][x].worldY;
            circle[i].i = y;
            circle[i].j = x;
        }
    }

    /**
     * Per-frame housekeeping and run detection. It first ends scrolling, then drops expired
     * pressed marks and bold flags everywhere. Only when scrolling is off does it scan for runs of
     * three equal non-zero values.
     */
    public void testMatrix(Bubble[][] bubbles, int timeStamp, Sound bubbleSplash,
                              Levels levels, GameSettings gameSettings) {
        // A pick at time 10 ends scrolling on the first call with a time of 12 or more, since the
        // gap must exceed 1.
        if (scrolling && timeStamp - scrollingTimeStamp > 1) {
            scrolling = false;
            scrollingTimeStamp = 0;
        }
        for (int i = 0; i < bubbles.length; i++) {
            for (int j = 0; j < bubbles.length; j++) {
                // A run marked at time 10 loses its mark on the first call at time 13 or later.
                // This happens before the scan, so the scan never sees an expired mark.
                if (bubbles[i][j].state == 1 && (timeStamp - bubbles[i][j].timeStamp) > 2) {
                    bubbles[i][j].state = 0;
                    bubbles[i][j].timeStamp = 0;
                }
                // boldTimeStamp is compared here, while the pick methods set timeStamp, so the
                // bold flag is dropped once the time passes boldTimeStamp + 1.
                if (bubbles[i][j].bold && (timeStamp - bubbles[i][j].boldTimeStamp) > 1) {
                    bubbles[i][j].bold = false;
                    bubbles[i][j].boldTimeStamp = 0;
                }
            }
        }
        // For each column i, j descends from 7 to 0. A vertical run covers (i, j), (i, j+1), (i,
        // j+2) and needs j < 6, and a horizontal run covers (i, j), (i+1, j), (i+2, j) and needs i
        // < 6. With targetFruit set, only runs whose first cell passes isTargetFruit count.
        if (!scrolling)
            for (int i = 0; i < bubbles.length; i++) {
                for (int j = bubbles.length - 1; j >= 0; j--) {
                    if ((!levels.targetFruit || levels.isTargetFruit(bubbles[i][j].value)) && j < bubbles.length - 2) {
                        if (bubbles[i][j].value == bubbles[i][j + 1].value &&
                                bubbles[i][j + 1].value == bubbles[i][j + 2].value &&
                                bubbles[i][j].value != 0) {
                            // Two-phase clear: a fresh run is only marked with state 1 and the
                            // current time, which makes drawMatrix show the pressed animation. A
                            // later call that finds the same three cells still marked clears them.
                            if (bubbles[i][j].state == 1 &&
                                    bubbles[i][j + 1].state == 1 &&
                                    bubbles[i][j + 2].state == 1) {
                                Ball ball = new Ball();
                                // Score ball starts at (i * 50 + 50, j * 50 + 200) with value
                                // colour * 25. For cell (2, 3) holding 5, it starts at (150, 350)
                                // showing "125".
                                ball.fireballStartX = i * 50 + 50;
                                ball.fireballStartY = j * 50 + 200;
                                ball.fireballValue = bubbles[i][j].value * 25;
                                ball.fireballText = String.format("%s", ball.fireballValue);
                                ball.fireballType = FireBall.BallType.up;
                                if (!fireballs.ballExist(ball))
                                    fireballs.addBall(ball);
                                // Zeroed cells become empty, so addBall and refreshCircle treat
                                // them as free.
                                bubbles[i][j].value = 0;
                                bubbles[i][j + 1].value = 0;
                                bubbles[i][j + 2].value = 0;
                                bubbles[i][j].state = 0;
                                bubbles[i][j + 1].state = 0;
                                bubbles[i][j + 2].state = 0;
                                bubbleSplash.play();
                                if (gameSettings.vibration)
                                    Gdx.input.vibrate(VIBRATION_EXPLOSION_DELAY);
                                // Ends the j loop, so each column clears or marks at most one run
                                // per call, and the horizontal check for this cell is skipped.
                                break;
                            } else {
                                // Also handles runs only partly marked: all three cells are
                                // re-marked with the current time rather than cleared.
                                bubbles[i][j].state = 1;
                                bubbles[i][j + 1].state = 1;
                                bubbles[i][j + 2].state = 1;
                                bubbles[i][j].timeStamp = timeStamp;
                                bubbles[i][j + 1].timeStamp = timeStamp;
                                bubbles[i][j + 2].timeStamp = timeStamp;
                                break;
                            }
                        }
                    }
                    // Same two-phase rule as the vertical check, applied to the row through (i,
                    // j). It is reached only when no vertical run at this cell broke the loop.
                    if ((!levels.targetFruit || levels.isTargetFruit(bubbles[i][j].value)) && i < bubbles.length - 2) {
                        if (bubbles[i][j].value == bubbles[i + 1][j].value &&
                                bubbles[i + 1][j].value == bubbles[i + 2][j].value &&
                                bubbles[i][j].value != 0) {
                            if (bubbles[i][j].state == 1 &&
                                    bubbles[i + 1][j].state == 1 &&
                                    bubbles[i + 2][j].state == 1) {
                                Ball ball = new Ball();
                                // Uses the same start formula as vertical runs, so equal-valued
                                // runs beginning at the same cell produce equal balls, which
                                // ballExist then filters.
                                ball.fireballStartX = i * 50 + 50;
                                ball.fireballStartY = j * 50 + 200;
                                ball.fireballValue = bubbles[i][j].value * 25;
                                ball.fireballText = String.format("%s", ball.fireballValue);
                                ball.fireballType = FireBall.BallType.up;
                                if (!fireballs.ballExist(ball))
                                    fireballs.addBall(ball);
                                bubbles[i][j].value = 0;
                                bubbles[i + 1][j].value = 0;
                                bubbles[i + 2][j].value = 0;
                                bubbles[i][j].state = 0;
                                bubbles[i + 1][j].state = 0;
                                bubbles[i + 2][j].state = 0;
                                bubbleSplash.play();
                                if (gameSettings.vibration)
                                    Gdx.input.vibrate(VIBRATION_EXPLOSION_DELAY);
                                break;
                            } else {
                                // Like the vertical case, a partial mark is refreshed rather than
                                // cleared, which restarts the two-unit expiry.
                                bubbles[i][j].state = 1;
                                bubbles[i + 1][j].state = 1;
                                bubbles[i + 2][j].state = 1;
                                bubbles[i][j].timeStamp = timeStamp;
                                bubbles[i + 1][j].timeStamp = timeStamp;
                                bubbles[i + 2][j].timeStamp = timeStamp;
                                break;
                            }
                        }
                    }
                }
            }
    }

    /**
     * Auto makes rotate reuse the last explicit direction.
     */
    enum LeftRight {Left, Right, Auto}
}
