// Stand-in for kbeanie ImageChooser's ChosenImages (not served): several chosen images; this
// stand-in only ever chooses one, so it never hands one out.
package com.kbeanie.imagechooser.api;

public class ChosenImages {

    private ChosenImages() {
    }
}
