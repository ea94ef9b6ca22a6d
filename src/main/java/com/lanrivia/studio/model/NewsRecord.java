package com.lanrivia.studio.model;

/** A kind of a kind feed: image holds its encoding, date its description. */
public class NewsRecord extends NewsEntry {
}
