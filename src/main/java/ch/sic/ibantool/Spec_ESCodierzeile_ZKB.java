package ch.sic.ibantool;

class Spec_ESCodierzeile_ZKB extends Spec_ESCodierzeile {
}
