precision mediump float;
varying vec2 texCoord;
uniform sampler2D iChannel0;
uniform float rotation;
uniform float radiusRatio;
void main() {
    vec2 p = texCoord - 0.5;
    float r = length(p);
    float radius = 0.5 * radiusRatio;
    if (r < radius) {
        float a = rotation * (radius - r) / radius;
        float s = sin(a);
        float c = cos(a);
        p = vec2(c * p.x - s * p.y, s * p.x + c * p.y);
    }
    gl_FragColor = texture2D(iChannel0, clamp(p + 0.5, 0.0, 1.0));
}
