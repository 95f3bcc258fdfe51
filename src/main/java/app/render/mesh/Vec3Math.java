package app.render.mesh;

public class Vec3Math {
    public static float length(float[] vec) {
        return (float) Math.sqrt(vec[0] * vec[0] + vec[1] * vec[1]
                + vec[2] * vec[2]);
    }

    public static float dot(float[] vecA, float[] vecB) {
        return vecA[0] * vecB[0] + vecA[1] * vecB[1] + vecA[2] * vecB[2];
    }

    /**
     * Result is in radians. A zero-length vector gives NaN; rounding that pushes the ratio past ±1
     * is held at ±1.
     */
    public static float angle(float[] a, float[] b) {
        return (float) Math.acos(Math.max(-1f, Math.min(1f, dot(a, b) / (length(a) * length(b)))));
    }

    // vecA minus twice its projection onto the direction from origin to vecC
    public static float[] reflectAcrossLine(float[] vecA, float[] origin,
                                            float[] vecC) {
        // vecB is the line direction. length is the signed projection of vecA onto it and vecD is
        // that projection, so the part along the line is negated and the perpendicular part is
        // kept. Example: vecA (1,1,0) with the line along x gives (-1,1,0).
        float[] vecB = new float[] { vecC[0] - origin[0], vecC[1] - origin[1], vecC[2] - origin[2] };

        float angle = angle(vecB, vecA);
        float length = length(vecA) * (float) Math.cos(angle);

        float[] vecD = new float[] { length * vecB[0] / length(vecB), length * vecB[1] / length(vecB),
                length * vecB[2] / length(vecB) };
        float[] point = new float[] { vecA[0] - vecD[0], vecA[1] - vecD[1], vecA[2] - vecD[2] };

        float[] origin2 = new float[] { -vecD[0], -vecD[1], -vecD[2] };
        float[] reflectedPoint = new float[] { point[0] + origin2[0], point[1] + origin2[1], point[2] + origin2[2] };

        return reflectedPoint;
    }

    // circle1: center, radius; circle2: origin, radius
    public static float[] circleIntersection(float[] origin, float radius, float[] reference,
                                             float radius2) {
        // check, if the circles overlap on the y-axis (2D top-down-view) and if
        // so, assign the y-value to vecC
        if (reference[1] < origin[1] + radius
                && reference[1] > origin[1] - radius) {
            // Radius of the first sphere's slice at the reference height. Example: radius 5 and a
            // y offset of 3 give 4.
            float radius3 = (float) Math.sqrt(radius * radius
                    - (reference[1] - origin[1]) * (reference[1] - origin[1]));

            // calculate the distance between the two circles on the x- and
            // z-axis
            float distance = (float) Math.sqrt((origin[0] - reference[0]) * (origin[0] - reference[0]) + (origin[2] - reference[2])
                    * (origin[2] - reference[2]));
            // check, if the circles overlap on the x- and z-axis
            if (distance < radius3 + radius2 && distance > radius2 - radius3) {
                // angle between the line connecting both centers and the x-axis
                double angle = Math.asin(Math.abs(reference[2] - origin[2])
                        / distance);

                // asin of |dz|/distance only gives 0..90°, so these signs turn the step toward
                // reference. The result lies on the slice circle at y = reference[1].
                float x, z;
                if (origin[0] >= reference[0]) {
                    x = -1.0f;
                } else {
                    x = 1.0f;
                }

                if (origin[2] >= reference[2]) {
                    z = -1.0f;
                } else {
                    z = 1.0f;
                }

                // calculate the position, where the first circle touches the
                // second one
                float[] vecC = new float[] { origin[0] + x * radius3
                        * (float) Math.cos(angle), reference[1],
                        origin[2] + z * radius3 * (float) Math.sin(angle) };

                return vecC;
            }
        }
        // Returned when either the height band test or the ring test fails. The bounds are strict,
        // so exact touching also gives null.
        return null;
    }
}
