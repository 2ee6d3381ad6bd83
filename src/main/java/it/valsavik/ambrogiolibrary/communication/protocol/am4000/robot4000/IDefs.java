/*
 * Declares two read-only views for report items: Area exposes an area's name, dimension and
 * display arrays, and Schedule exposes one day's cycles by index.
 */
package it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000;

/*
 * Ambrogio Am4000 protocol definitions.
 */
public interface IDefs {

    interface Area {
        String getAreaName();
        int getDimension();
        int[] getSubtitles();
        int[] getImages();
        String[] getValues();
    }

    interface Schedule {
        int getDay();
        boolean getBorderCut(int n);
        String getCycles(int n);
        int getAreaMask(int n);
        int getAreaCount();
    }
}
