/* Stand-in for the renamed Picasso copy com.squareup.wpicasso (not served): hands on to Picasso (com.squareup.picasso). */
package com.squareup.wpicasso;

public interface Target extends com.squareup.picasso.Target {
}
