package com.dorrinex.dorrinex.modal;

/**
 * A plain list row: two texts and four drawable ids (a photo and three icons).
 */
public class Dataobject {

    private String name;
    private String description;
    private int image;
    private int firstIcon;
    private int secondIcon;
    private int thirdIcon;

    public Dataobject(String name, String description, int image, int firstIcon, int secondIcon, int thirdIcon) {
        this.name = name;
        this.description = description;
        this.image = image;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
    }
}
