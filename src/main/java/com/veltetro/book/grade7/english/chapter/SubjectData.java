package com.veltetro.book.grade7.english.chapter;

/**
 * One page of a chapter: the address of its image and its label.
 */
public class SubjectData {
    /**
     * image is the address handed to Picasso; label becomes the view's content description.
     */
    final String image;
    final String label;

    public SubjectData(String image, String label) {
        this.image = image;
        this.label = label;
    }
}
